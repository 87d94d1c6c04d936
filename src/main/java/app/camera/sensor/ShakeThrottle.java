/*
 * Accepts at most one sample per 500 ms; an accepted sample only updates lastUpdateTime.
 */
package app.camera.sensor;

public class ShakeThrottle {
    public int frames = 0;
    public int status = 0;
    public long lastUpdateTime = 0;

    public void onSample(float ax, float ay, float az) {
        // 只记录间隔500ms以上的值
        long curTime = System.currentTimeMillis();

        if ((curTime - lastUpdateTime) < 500)
            return;
        lastUpdateTime = System.currentTimeMillis();

    }
}
