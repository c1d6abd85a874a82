package o;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaylibTmpDialTest {
    @Test
    public void dial() {
        LabelledDialView view = new LabelledDialView(RuntimeEnvironment.getApplication());
        view.setValues(new String[] {"12", "3", "6", "9"}, 0);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setRadius(100);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setHandRotation(90);
        TextView first = view.labelViews.get(0);
        System.out.println("PAYLIB size " + view.getMeasuredWidth() + " first " + first.getLeft() + "," + first.getTop() + " " + first.getText() + " sel " + view.dial.selectorBounds);
        assertEquals(4, view.labelViews.size());
    }
}
