/*
 * Plain mutable record of one audio file's path, name, length in milliseconds and bitrate.
 */
package app.ringtone;

public final class AudioFileInfo {
	public long lengthMillis;
	public String path;
	public String name;
	public int bitrate;
}
