/*
 * Runs background work for a StartPage. Modes 0 and 1 fetch text from a URL; mode 2 and any other
 * mode copy bundled raw resources to files. The copy work keeps its progress in counters on the
 * page. It adds a SongInfo to videoItems for each named file and then writes each music resource
 * into the songs directory. The fetched text returns to onPostExecute. There, a non-empty result
 * is saved and reloaded: as promo ads in mode 0, as JSON data with the more-apps link in mode 1.
 * The url and data fields hold different kinds of value depending on the constructor used.
 */
package app.ui;

import android.os.AsyncTask;
import android.view.View;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StartPage;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

public final class PageLoadTask extends AsyncTask<Object, String, String> {
    public final int mode;
    /**
     * A String URL for modes 0 and 1, an int[] of raw ids for mode 2.
     */
    public final Serializable url;
    /**
     * A String[] of base names in mode 2. In modes 0 and 1 it starts null and later holds the open
     * HttpURLConnection.
     */
    public Object data;
    public final StartPage page;

    public PageLoadTask(final StartPage appCompatActivity, final String url, final int type) {
        this.mode = type;
        this.page = appCompatActivity;
        this.url = url;
    }

    /**
     * names and rawIds are read by the same index, so rawIds needs at least names.length entries.
     */
    public PageLoadTask(final StartPage appCompatActivity, final String[] names, final int[] rawIds) {
        this.mode = 2;
        this.page = appCompatActivity;
        this.data = names;
        this.url = rawIds;
    }

    @Override
    public final String doInBackground(final  Object... source) {
        switch (mode) {
            // Covers mode 2 and every mode other than 0 and 1.
            default:
                final String[] data = (String[])this.data;

                // The counter lives on the page and is reset to 0 at the start of each run.
                this.page.savedFileCount = 0;
	            while (this.page.savedFileCount < data.length) {
                    final int pos = this.page.savedFileCount;
                    try {
                        // The name gets a 1-based suffix, e.g. names {"song", "song"} become
                        // "song1" and "song2", so repeated names still differ.
                        final int number = pos + 1;
                        this.page.videoItems.add(new SongInfo(StartPage.copyRawResourceToFile(this.page, data[pos] + number, ((int[])this.url)[pos]), data[pos] + number, ""));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    this.page.savedFileCount++;
                }

                // Copy the bundled raw audio files into the songs directory.
	            this.page.downloadCount=0;
	            while (this.page.downloadCount < this.page.musicFileNames.length) {
                    // musicRawIds and musicFileNames are read by the same index, so they must be
                    // the same length.
                    final int resId = this.page.musicRawIds[this.page.downloadCount];
                    final String fileName = this.page.musicFileNames[this.page.downloadCount];
                    InputStream inputStream = null;
                    FileOutputStream outputStream = null;
                    try {
                        inputStream = this.page.getResources().openRawResource(resId);
                        final File outFile = new File(SplashScreen.defaultSongsDir + "/" + fileName);
                        // Any earlier copy is deleted first, so each run rewrites the file.
                        if (outFile.exists()) {
                            outFile.delete();
                        }
                        outputStream = new FileOutputStream(outFile);
                        final byte[] buffer = new byte[1024];
                        // Copies in 1024-byte chunks until read returns -1 at end of stream.
                        for (int bytesRead = inputStream.read(buffer, 0, buffer.length); bytesRead != -1; bytesRead = inputStream.read(buffer, 0, buffer.length)) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    }
                    catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    finally {
                        // If openRawResource threw, inputStream is null and nothing is closed
                        // here.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                                if (outputStream != null) {
                                    outputStream.close();
                                }
                            }
                            catch (IOException e3) {
                                e3.printStackTrace();
                            }
                        }
                    }
                    this.page.downloadCount++;
                }

                // The copy modes return null, and onPostExecute only calls super for them.
                return null;
            case 0:
            case 1:
                final StringBuilder jsonBuilder = new StringBuilder();

	            try {
                    final URL targetUrl = new URL((String)this.url);

	                // Kept in a field so the finally block can disconnect it.
	                this.data = (HttpURLConnection)targetUrl.openConnection();
	                ((HttpURLConnection) this.data).setConnectTimeout(10000);

	                final InputStream inputStream = new BufferedInputStream(((HttpURLConnection) this.data).getInputStream());

                    final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;

                    // readLine drops line breaks, so lines are joined with no separator.
                    while ((line = reader.readLine()) != null) {
                        jsonBuilder.append(line);
                    }

                    return jsonBuilder.toString();
                }
                catch (Exception e4) {
                    e4.printStackTrace();
                    // A read that breaks off returns nothing, so the saved file is not overwritten.
                    return "";
                } finally {
	                // If new URL threw, data is still null from construction and disconnect is
	                // skipped.
	                if (this.data != null) {
	                    ((HttpURLConnection) this.data).disconnect();
	                }
                }
        }
    }

    @Override
    public void onPostExecute(final String result) {
        switch (mode) {
            default: {
                super.onPostExecute(result);
                break;
            }
            case 0: {
                super.onPostExecute(result);
                if (!result.isEmpty()) {
                    try {
                        // The file is written before loadPromoAds runs. If any step throws, the
                        // later steps are skipped, so gridCard may stay visible.
                        StartPage.writePromoAdsFile(this.page, result);
                        this.page.loadPromoAds();
                        this.page.gridCard.setVisibility(View.GONE);
                        this.page.readPlayStoreNames();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 1: {
                super.onPostExecute(result);
                if (!result.isEmpty()) {
                    try {
                        // As in mode 0, the file is saved before loadMoreAppsLink runs, and an
                        // empty result skips both.
                        StartPage.writeJsonDataFile(this.page, result);
                        this.page.loadMoreAppsLink();
                    }
                    catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onPreExecute() {
        // Every mode only calls super here.
        switch (mode) {
            default: {
                super.onPreExecute();
                break;
            }
            case 0: {
                super.onPreExecute();
                break;
            }
        }
    }
}
