/*
 * Lists eighteen named animal sounds and plays the matching raw audio resource when a row is
 * tapped. onCreate fills the Sound array first, then initComponents binds that array to the list,
 * so the order of those two steps matters. Each tap gets its own MediaPlayer, which frees itself
 * when playback ends. An options menu offers an instructions dialog and a way to close the
 * activity.
 */
package sk.minotra;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class AnimalSounds extends Activity implements AdapterView.OnItemClickListener,
		MediaPlayer.OnCompletionListener {

	private ListView lvItems;

	private static final int MENU_ABOUT = Menu.FIRST;
	private static final int MENU_EXIT = Menu.FIRST + 1;

	// items to be listed
	private Sound[] data;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// The length must match the eighteen assignments below, because a tapped row's position
		// indexes straight into this array.
		data = new Sound[18];
		data[0] = new Sound(getString(R.string.sound0), R.raw.s0);
		data[1] = new Sound(getString(R.string.sound1), R.raw.s1);
		data[2] = new Sound(getString(R.string.sound2), R.raw.s2);
		data[3] = new Sound(getString(R.string.sound3), R.raw.s3);
		data[4] = new Sound(getString(R.string.sound4), R.raw.s4);
		data[5] = new Sound(getString(R.string.sound5), R.raw.s5);
		data[6] = new Sound(getString(R.string.sound6), R.raw.s6);
		data[7] = new Sound(getString(R.string.sound7), R.raw.s7);
		data[8] = new Sound(getString(R.string.sound8), R.raw.s8);
		data[9] = new Sound(getString(R.string.sound9), R.raw.s9);
		data[10] = new Sound(getString(R.string.sound10), R.raw.s10);
		data[11] = new Sound(getString(R.string.sound11), R.raw.s11);
		data[12] = new Sound(getString(R.string.sound12), R.raw.s12);
		data[13] = new Sound(getString(R.string.sound13), R.raw.s13);
		data[14] = new Sound(getString(R.string.sound14), R.raw.s14);
		data[15] = new Sound(getString(R.string.sound15), R.raw.s15);
		data[16] = new Sound(getString(R.string.sound16), R.raw.s16);
		data[17] = new Sound(getString(R.string.sound17), R.raw.s17);
		// Runs only after every slot is filled, since the adapter wraps this array as it stands.
		initComponents();
	}

	private void initComponents() {
		lvItems = findViewById(R.id.lvItems);
		// use built-in adapter with custom layout
		ArrayAdapter<Sound> aaItems = new ArrayAdapter<Sound>(this,
				R.layout.item, data);
		// ArrayAdapter builds each row's text from the element's toString() and places it in the
		// item layout.
		lvItems.setAdapter(aaItems);
		lvItems.setOnItemClickListener(this);
		// Turns off the list's own click sound, so a tap plays only the animal sound.
		lvItems.setSoundEffectsEnabled(false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// play clicked item sound
		MediaPlayer mediaPlayer = MediaPlayer.create(this, data[position]
				.getResource());
		// Several taps can play overlapping sounds, and each player is freed only when its own
		// sound completes.
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.start();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_ABOUT, 0, R.string.instructions).setIcon(
				android.R.drawable.ic_menu_help);
		menu.add(0, MENU_EXIT, 0, R.string.exit).setIcon(
				android.R.drawable.ic_menu_close_clear_cancel);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
		case MENU_ABOUT: {
			// Any id gets the same instructions dialog from onCreateDialog, and Android reuses
			// that managed dialog after it is first created.
			showDialog(0);
			result = true;
			break;
		}
		case MENU_EXIT: {
			finish();
			result = true;
			break;
		}
		default: {
			result = super.onContextItemSelected(item);
			break;
		}
		}
		return result;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.instructions));
		builder.setMessage(getString(R.string.instruction_text));
		return builder.create();
	}
}
