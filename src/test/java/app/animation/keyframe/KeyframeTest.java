/*
 * Builds a Lottie composition from minimal JSON and checks that a Keyframe turns its start and end
 * frames into progress over that composition, both for a bounded keyframe and for one whose end
 * frame is null.
 */
package app.animation.keyframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyframeTest {

    @Test
    public void progressOnRealCompositionMatchesTheComments() {
        // Starts at frame 10 and is 40 frames long, as in Keyframe's comments (Lottie reads "op" less 0.01).
        String json = "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":10,\"op\":50.01,\"w\":100,\"h\":100,\"layers\":[]}";
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(json, null).getValue();
        Keyframe<Float> keyframe = new Keyframe<>(composition, 0f, 1f, new LinearInterpolator(), 30f, 50f);
        // Frames 30 and 50 in a composition that starts at 10 and lasts 40 give (30 - 10) / 40 =
        // 0.5 and (50 - 10) / 40 = 1.0; the range keeps 0.5 but leaves out 1.0 and 0.4.
        assertEquals(0.5f, keyframe.getStartProgress(), 1e-4f);
        assertEquals(1.0f, keyframe.getEndProgress(), 1e-4f);
        assertTrue(keyframe.containsProgress(0.5f));
        assertFalse(keyframe.containsProgress(1.0f));
        assertFalse(keyframe.containsProgress(0.4f));

        Keyframe<Float> open = new Keyframe<>(composition, 0f, 1f, null, 30f, null);
        assertEquals(1.0f, open.getEndProgress(), 1e-4f);
        assertTrue(open.isStatic());
    }
}
