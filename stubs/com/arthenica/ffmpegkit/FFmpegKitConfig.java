// Stand-in for ffmpeg-kit's FFmpegKitConfig: runs Debian's ffmpeg (on PATH) in a process with the
// session's arguments. a = addSession (no session history is kept), f = the async executor,
// b = ffmpegExecute (synchronous).
package com.arthenica.ffmpegkit;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.android.gms.internal.ads.ll;

import l3.CommandResult;
import l3.ProgressInfo;

public final class FFmpegKitConfig {
    public static final ExecutorService f = Executors.newFixedThreadPool(10);
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");

    public static void a(CommandResult session) {
    }

    public static void b(CommandResult session) {
        session.state = 1;
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(session.arguments));
        StringBuilder output = new StringBuilder();
        try {
            ProcessBuilder builder = new ProcessBuilder(command);
            builder.redirectErrorStream(true);
            builder.redirectInput(new java.io.File("/dev/null"));
            Process process = builder.start();
            Reader reader = new InputStreamReader(process.getInputStream());
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = reader.read()) != -1) {
                if (c == '\r' || c == '\n') {
                    if (line.length() > 0) {
                        report(session, line.toString());
                        output.append(line).append('\n');
                        line.setLength(0);
                    }
                } else {
                    line.append((char) c);
                }
            }
            if (line.length() > 0) {
                report(session, line.toString());
                output.append(line).append('\n');
            }
            int rc = process.waitFor();
            session.output = output.toString();
            session.returnCode = new ll(rc);
            session.state = 3;
        } catch (IOException | InterruptedException e) {
            output.append(e);
            session.output = output.toString();
            session.state = 2;
        }
    }

    private static void report(CommandResult session, String line) {
        if (session.logCallback != null) {
            session.logCallback.apply(line);
        }
        Matcher m = TIME.matcher(line);
        // Unlike ffmpeg-kit, whose native statistics also carry size, bitrate and speed, this stub
        // gives only elapsed time parsed from log lines. For example, time=00:01:02.45 gives 62 s
        // plus "450" ms, which is 62450.
        if (session.statisticsCallback != null && m.find()) {
            String fraction = (m.group(4) + "00").substring(0, 3);
            int time = ((Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 60
                    + Integer.parseInt(m.group(3))) * 1000 + Integer.parseInt(fraction);
            session.statisticsCallback.apply(new ProgressInfo(time));
        }
    }
}
