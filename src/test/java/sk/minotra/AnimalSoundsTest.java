package sk.minotra;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimalSoundsTest {

	@Test
	public void startListsEighteenAnimals() {
		AnimalSounds activity = Robolectric.buildActivity(AnimalSounds.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lvItems);
		assertEquals(18, list.getAdapter().getCount());
		TextView first = (TextView) list.getAdapter().getView(0, null, list);
		assertEquals(R.id.tvItem, first.getId());
		assertEquals(activity.getString(R.string.sound0), first.getText().toString());
		assertEquals(activity.getString(R.string.sound17), list.getAdapter().getItem(17).toString());
	}
}
