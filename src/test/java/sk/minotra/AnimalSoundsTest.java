/*
 * Robolectric tests that drive a fully set-up AnimalSounds activity through its list of animals,
 * row taps with sound playback, and its options menu. JUnit builds a new test instance per method,
 * so each test starts with its own fresh activity and list. Playback is checked through
 * ShadowMediaPlayer hooks that must be installed before any row is tapped.
 */
package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class AnimalSoundsTest {

	/**
	 * setup() runs the activity through create, start and resume, so its views and adapter exist
	 * before any test runs.
	 */
	private final AnimalSounds activity = Robolectric.buildActivity(AnimalSounds.class).setup().get();
	private final ListView list = activity.findViewById(R.id.lvItems);

	@Test
	public void startListsEighteenAnimals() {
		// Eighteen rows means positions 0 to 17, which the first and last assertions below check.
		assertEquals(18, list.getAdapter().getCount());
		// With a null convertView the adapter has to build a new row, so its id shows that the row
		// itself is the tvItem TextView.
		TextView first = (TextView) list.getAdapter().getView(0, null, list);
		assertEquals(R.id.tvItem, first.getId());
		assertEquals(activity.getString(R.string.sound0), first.getText().toString());
		assertEquals(activity.getString(R.string.sound17), list.getAdapter().getItem(17).toString());
	}

	@Test
	public void tapPlaysTheRowsSoundInItsOwnPlayerAndReleasesIt() {
		// the host's part: the length of each raw sound
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Collects one shadow per MediaPlayer the activity creates, in creation order, so index 0
		// belongs to the first tap.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		shadowOf(list).performItemClick(3);
		shadowOf(list).performItemClick(12);
		// Two taps give two players, so the second sound does not reuse or stop the first one's
		// player.
		assertEquals(2, players.size());
		assertEquals(R.raw.s3, players.get(0).getSourceResId());
		assertEquals(R.raw.s12, players.get(1).getSourceResId());
		assertEquals(State.STARTED, players.get(0).getState());
		assertEquals(State.STARTED, players.get(1).getState());
		// Idling 200 ms passes the 100 ms length given to every sound, so both finish, and END
		// shows each was released.
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(State.END, players.get(0).getState());
		assertEquals(State.END, players.get(1).getState());
	}

	@Test
	public void instructionsShowsItsDialog() {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(activity.getString(R.string.instructions), menu.findItem(Menu.FIRST).getTitle());
		assertEquals(activity.getString(R.string.exit), menu.findItem(Menu.FIRST + 1).getTitle());
		assertTrue(shadowOf(activity).clickMenuItem(Menu.FIRST));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.instructions), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.instruction_text), shadowOf(dialog).getMessage());
	}

	@Test
	public void exitFinishes() {
		assertTrue(shadowOf(activity).clickMenuItem(Menu.FIRST + 1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unknownMenuIdDoesNothing() {
		// No item has this id, so the click is reported as unhandled.
		assertFalse(shadowOf(activity).clickMenuItem(Menu.FIRST + 2));
		assertFalse(activity.isFinishing());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
