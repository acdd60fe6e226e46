/* Plain stand-in for the bravobit FFmpeg wrapper (nl.bravobit.ffmpeg): ffmpeg is a native binary that cannot run here; only the members this app calls. */
package nl.bravobit.ffmpeg;

/** Callbacks of one ffmpeg run; all do nothing unless overridden. */
public class ExecuteBinaryResponseHandler {
    public void onStart() { }

    public void onProgress(String message) { }

    public void onSuccess(String message) { }

    public void onFailure(String message) { }

    public void onFinish() { }
}
