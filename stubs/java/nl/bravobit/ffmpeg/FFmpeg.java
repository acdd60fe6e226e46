/* Plain stand-in for the bravobit FFmpeg wrapper (nl.bravobit.ffmpeg): ffmpeg is a native binary that cannot run here; only the members this app calls. */
package nl.bravobit.ffmpeg;

import android.content.Context;

public class FFmpeg {
    public static final String NOT_AVAILABLE = "ffmpeg is not available here";
    private static FFmpeg instance;

    private FFmpeg() { }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) instance = new FFmpeg();
        return instance;
    }

    /** Nothing runs: the handler is told onStart, onFailure(NOT_AVAILABLE), then onFinish, at once. */
    public void execute(String[] cmd, ExecuteBinaryResponseHandler handler) {
        if (handler == null) return;
        handler.onStart();
        handler.onFailure(NOT_AVAILABLE);
        handler.onFinish();
    }
}
