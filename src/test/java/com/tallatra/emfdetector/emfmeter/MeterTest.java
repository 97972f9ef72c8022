/*
 * Feeds magnetic field readings to both meter screens through Robolectric's sensor manager and
 * checks the numbers, progress bars and banner labels they show. Setup registers one magnetic
 * sensor and lets the media player accept any source; read() then delivers an x, y, z event to
 * every registered listener, and the expected values follow from the vector length, for example
 * 30, 40, 0 giving 50. Listener registration follows the activity lifecycle: it exists after setup
 * and is gone after pause.
 */
package com.tallatra.emfdetector.emfmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/** Both meter screens, fed through the sensor manager as the phone's magnetic field sensor would. */
@RunWith(RobolectricTestRunner.class)
public class MeterTest {
    private SensorManager sensorManager;
    private Sensor sensor;

    @Before
    public void addMagneticSensorAndDecoder() {
        sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        sensor = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensorManager).addSensor(sensor);
        // Without a media info provider Robolectric's media player rejects unknown data sources,
        // so the beep could not be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    private void read(float x, float y, float z) {
        // The event goes to every listener still registered, so screens that were not paused also
        // receive it.
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {x, y, z}).build());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void meterShowsAReadingWhileResumed() {
        ActivityController<Emf_Main_Activity> controller = Robolectric.buildActivity(Emf_Main_Activity.class).setup();
        Emf_Main_Activity meter = controller.get();
        assertTrue(shadowOf(sensorManager).hasListener(meter));

        read(30, 40, 0);
        // Length 50; the small value 16.67 matches 50/3 to two decimals.
        assertEquals("50", text(meter, R.id.value));
        assertEquals("16.67", text(meter, R.id.value_small));
        assertEquals("WEAK RADIATION DETECTED", text(meter, R.id.banner_txt));
        // At 50 no beep is expected, and the player may not exist yet.
        assertTrue(meter.media_Player == null || !meter.media_Player.isPlaying());

        controller.pause();
        assertFalse(shadowOf(sensorManager).hasListener(meter));
    }

    @Test
    public void meterBeepsBetween70And140() {
        Emf_Main_Activity meter = Robolectric.buildActivity(Emf_Main_Activity.class).setup().get();
        // Length 100, inside 70 to 140, so the beep plays.
        read(60, 80, 0);
        assertEquals("POTENTIAL RADIATION DETECTED", text(meter, R.id.banner_txt));
        assertTrue(meter.media_Player.isPlaying());
    }

    @Test
    public void meterReportsNoSensorBelowOne() {
        Emf_Main_Activity meter = Robolectric.buildActivity(Emf_Main_Activity.class).setup().get();
        // Length 0.5 is below 1, which the screen reports as a missing sensor and a 0 reading.
        read(0.3f, 0.4f, 0);
        assertEquals("Sensor Not Found!", text(meter, R.id.value_small));
        assertEquals("0", text(meter, R.id.value));
    }

    @Test
    public void digitalReadingShowsValuesAndProgress() {
        emf_Digital_Reading digital = Robolectric.buildActivity(emf_Digital_Reading.class).setup().get();
        read(30, 40, 0);
        assertEquals("50 μT", text(digital, R.id.value));
        // On this screen 50 gives 25.00, half the reading, and a progress of 16 on both bars.
        assertEquals("25.00", text(digital, R.id.value_small));
        assertEquals("25.00", text(digital, R.id.value_small_circle));
        assertEquals(16, ((ProgressBar) digital.findViewById(R.id.progressBar)).getProgress());
        assertEquals(16, ((ProgressBar) digital.findViewById(R.id.circularProgressbar)).getProgress());
    }

    @Test
    public void labelBandsOnBothMeters() {
        // Each value follows one with another label, so a shifted bound shows; 65 and 70 keep the previous label.
        float[] magnitudes = {44.9f, 45, 65, 70, 70.5f, 60, 120, 120.5f, 140.5f, 140, 65};
        String weak = "WEAK RADIATION DETECTED", potential = "POTENTIAL RADIATION DETECTED";
        String high = "HIGH POTENTIAL RADIATION DETECTED";
        // Traced: 44.9 is below the weak bound, 70.5 is the first to turn potential, 120.5 turns
        // high, 140.5 extremely high, and 140 steps back to high.
        String[] labels = {"NO NEED TO WORRY", weak, weak, weak, potential, weak, potential, high,
                "EXTREMELY HIGH RADIATIONS DETECTED", high, high};
        for (Class<? extends Activity> screen : java.util.List.of(Emf_Main_Activity.class, emf_Digital_Reading.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            for (int i = 0; i < magnitudes.length; i++) {
                read(magnitudes[i], 0, 0);
                assertEquals(screen.getSimpleName() + " at " + magnitudes[i], labels[i], text(controller.get(), R.id.banner_txt));
            }
            // Pausing unregisters this screen, so the next screen's readings reach only that
            // screen.
            controller.pause();
        }
    }
}
