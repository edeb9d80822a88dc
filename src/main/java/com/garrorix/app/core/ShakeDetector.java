/*
 * Detects a shake from accelerometer readings and calls the listener once for each shake found.
 * startListening registers for the default accelerometer at the fastest rate, and each reading is
 * marked as accelerating when its total magnitude exceeds 13. The mark is appended to a
 * time-ordered linked queue that drops samples older than half a second. A shake is reported when
 * the queue spans at least a quarter second and three quarters of its samples are accelerating;
 * the queue is then emptied. Removed samples go to a free list and are reused by later readings
 * instead of new allocations.
 */
package com.garrorix.app.core;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

  private final Listener listener;
  private final SampleQueue sampleQueue = new SampleQueue();

  private SensorManager sensorManager;
  private Sensor sensor;

  public ShakeDetector(Listener listener) {
    this.listener = listener;
  }

  /**
   * Returns true at once if already registered, without registering twice; otherwise true only
   * when the device has an accelerometer. The manager is kept only on success, so stopListening
   * unregisters from that same manager.
   */
  public boolean startListening(SensorManager manager) {
    if (sensor == null) {
      sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
      if (sensor != null) {
        this.sensorManager = manager;
        manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
      }

      return sensor != null;
    } else {
      return true;
    }
  }

  /**
   * Does nothing when not listening; clearing both fields lets a later startListening register
   * again.
   */
  public void stopListening() {
    if (sensor != null) {
      sensorManager.unregisterListener(this, sensor);
      sensorManager = null;
      sensor = null;
    }
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    boolean accelerating = isShakeForce(event);
    long timestamp = event.timestamp;
    sampleQueue.add(timestamp, accelerating);
    if (sampleQueue.isShake()) {
      // Emptying the queue first stops the same burst of samples from firing again on the next
      // reading.
      sampleQueue.clear();
      listener.onShake();
    }
  }

  private boolean isShakeForce(SensorEvent event) {
    float x = event.values[0];
    float y = event.values[1];
    float z = event.values[2];

    // Magnitude in m/s², so a device at rest reads about 9.8 from gravity alone; x=10, y=0, z=9.8
    // gives about 14.0, which counts as accelerating.
    double acceleration = Math.sqrt(x * x + y * y + z * z);

    return acceleration > 13;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int i) {
    // Nothing to do.
  }

  public interface Listener {
    void onShake();
  }

  private static class SampleQueue {
    /**
     * Sensor timestamps are nanoseconds, so the window is at most 0.5 s and a shake must span at
     * least 0.25 s.
     */
    private static final long MAX_WINDOW_SIZE = 500000000;
    private static final long MIN_WINDOW_SIZE = MAX_WINDOW_SIZE >> 1;
    private static final int MIN_QUEUE_SIZE = 4;

    private final SamplePool pool = new SamplePool();

    private Sample oldest;
    private Sample newest;
    private int sampleCount;
    private int acceleratingCount;

    void add(long timestamp, boolean accelerating) {
      purge(timestamp - MAX_WINDOW_SIZE);

      Sample added = pool.acquire();
      added.timestamp = timestamp;
      added.accelerating = accelerating;
      added.next = null;
      if (newest != null) {
        newest.next = added;
      }

      newest = added;
      if (oldest == null) {
        oldest = added;
      }

      sampleCount++;
      if (accelerating) {
        acceleratingCount++;
      }
    }

    void clear() {
      while (oldest != null) {
        Sample removed = oldest;
        oldest = removed.next;
        pool.release(removed);
      }

      newest = null;
      sampleCount = 0;
      acceleratingCount = 0;
    }

    void purge(long cutoff) {
      // Stops once fewer than four samples remain, so at least three are kept however old they
      // are. The cutoff is compared by subtraction, which stays correct if the long timestamps
      // wrap.
      while (sampleCount >= MIN_QUEUE_SIZE && oldest != null && cutoff - oldest.timestamp > 0) {
        Sample removed = oldest;
        if (removed.accelerating) {
          acceleratingCount--;
        }
        sampleCount--;

        oldest = removed.next;
        if (oldest == null) {
          newest = null;
        }
        pool.release(removed);
      }
    }

    /**
     * Needs at least 3/4 of samples accelerating using shifts: with 8 samples, 4 + 2 = 6 must be
     * accelerating; with 3 samples, 1 + 0 = 1.
     */
    boolean isShake() {
      return newest != null
          && oldest != null
          && newest.timestamp - oldest.timestamp >= MIN_WINDOW_SIZE
          && acceleratingCount >= (sampleCount >> 1) + (sampleCount >> 2);
    }
  }

  /**
   * Singly linked node: next points to the newer sample while queued, or to the next free sample
   * while pooled.
   */
  static class Sample {
    long timestamp;
    boolean accelerating;
    Sample next;
  }

  /**
   * 对 Sample 做池化
   */
  static class SamplePool {
    /**
     * Top of a last-in, first-out free list chained through Sample.next.
     */
    private Sample head;

    Sample acquire() {
      Sample acquired = head;
      if (acquired == null) {
        acquired = new Sample();
      } else {
        head = acquired.next;
      }
      return acquired;
    }

    /**
     * Overwrites next, so callers must read the link before releasing, as clear and purge do.
     */
    void release(Sample sample) {
      sample.next = head;
      head = sample;
    }
  }
}
