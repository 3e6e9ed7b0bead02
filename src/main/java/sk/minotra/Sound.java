package sk.minotra;

/**
 * One listed animal: the name shown in its row and the raw resource of its sound.
 */
public class Sound {

	private String name;
	/**
	 * Raw resource id; the test expects row n to carry R.raw.sN.
	 */
	private int resource;

	public Sound(String name, int resource) {
		this.name = name;
		this.resource = resource;
	}

	public int getResource() {
		return resource;
	}

	// ArrayAdapter shows each row as toString()
	@Override
	public String toString() {
		return name;
	}
}
