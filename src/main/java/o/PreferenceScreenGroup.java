/*
 * Measures how much space a root layout run needs along one axis of a WidgetContainer.
 * calculateOffset first checks that the root's run type or chain orientation matches the requested
 * axis. It then looks at whether the root's start and end nodes target the container's own edges,
 * and chooses among four formulas. Those formulas combine the root's length and margins with the
 * furthest reach found by the recursive minOffset and maxOffset walks over dependent
 * DimensionNodes. The class also holds two separate static helpers, a URL-safe SHA-256 Base64
 * digest and a lazily built single-thread executor.
 */
package o;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PreferenceScreenGroup {
    /**
     * Incremented only by the one-argument constructor; the no-argument constructor leaves it
     * alone and leaves rootScreen and screens null.
     */
    public static int instanceCount = 0;

    private LayoutRun rootScreen;
    public ArrayList<LayoutRun> screens;

    public PreferenceScreenGroup(LayoutRun preferenceScreen) {
        this.screens = new ArrayList<LayoutRun>();
        instanceCount++;
        this.rootScreen = preferenceScreen;
    }

    /**
     * Returns the smallest offset reachable from this node, starting at j. It follows only
     * dependents owned by another screen and stops at HelperLayoutRun owners. At a screen's end
     * node it steps back by the screen's length to the start node.
     */
    private long minOffset(DimensionNode dialogPreference, long j) {
        LayoutRun preferenceScreen = dialogPreference.run;
        if (preferenceScreen instanceof HelperLayoutRun) {
            return j;
        }
        int size = dialogPreference.observers.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            NodeObserver observer = dialogPreference.observers.get(i);
            if (observer instanceof DimensionNode) {
                DimensionNode dialogPreference2 = (DimensionNode) observer;
                // Dependents in the same run are skipped so the walk only crosses into other runs,
                // and each step adds that dependent's margin to the incoming j rather than to the
                // running minimum.
                if (dialogPreference2.run != preferenceScreen) {
                    j2 = Math.min(j2, minOffset(dialogPreference2, dialogPreference2.margin + j));
                }
            }
        }
        // At an end node the walk also jumps back to the start node; for example j = 0, length 100
        // and start margin 8 explore the start from -100 and add -108 as a candidate.
        if (dialogPreference == preferenceScreen.endNode) {
            long length = preferenceScreen.getLength();
            DimensionNode dialogPreference3 = preferenceScreen.startNode;
            long j3 = j - length;
            j2 = Math.min(Math.min(j2, minOffset(dialogPreference3, j3)), j3 - preferenceScreen.startNode.margin);
        }
        return j2;
    }

    /**
     * Mirror of minOffset that returns the largest offset reachable from the node starting at j,
     * stopping at HelperLayoutRun owners and, at a run's start node, jumping forward by the run's
     * length to its end node.
     */
    private long maxOffset(DimensionNode dialogPreference, long j) {
        LayoutRun preferenceScreen = dialogPreference.run;
        if (preferenceScreen instanceof HelperLayoutRun) {
            return j;
        }
        int size = dialogPreference.observers.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            NodeObserver observer = dialogPreference.observers.get(i);
            if (observer instanceof DimensionNode) {
                DimensionNode dialogPreference2 = (DimensionNode) observer;
                if (dialogPreference2.run != preferenceScreen) {
                    j2 = Math.max(j2, maxOffset(dialogPreference2, dialogPreference2.margin + j));
                }
            }
        }
        // For example j = 0, length 100 and end margin 8 explore the end node from 100 and add 92
        // as a candidate.
        if (dialogPreference == preferenceScreen.startNode) {
            long length = preferenceScreen.getLength();
            DimensionNode dialogPreference3 = preferenceScreen.endNode;
            long j3 = j + length;
            j2 = Math.max(Math.max(j2, maxOffset(dialogPreference3, j3)), j3 - preferenceScreen.endNode.margin);
        }
        return j2;
    }

    /**
     * Axis i of 0 requires a HorizontalLayoutRun root and any other value a VerticalLayoutRun,
     * unless the root is a chain, which must have orientation i; a mismatch returns 0.
     */
    public long calculateOffset(WidgetContainer layoutRoot, int i) {
        if (!(this.rootScreen instanceof ChainLayoutRun)) {
            if (i == 0) {
                if (!(this.rootScreen instanceof HorizontalLayoutRun)) {
                    return 0;
                }
            } else if (!(this.rootScreen instanceof VerticalLayoutRun)) {
                return 0;
            }
        } else if (((ChainLayoutRun) this.rootScreen).orientation != i) {
            return 0;
        }
        // The container's start and end nodes on this axis; whether the root targets each one
        // picks the branch below.
        DimensionNode dialogPreference = (i == 0 ? layoutRoot.horizontalRun : layoutRoot.verticalRun).startNode;
        DimensionNode dialogPreference2 = (i == 0 ? layoutRoot.horizontalRun : layoutRoot.verticalRun).endNode;
        boolean contains = this.rootScreen.startNode.targets.contains(dialogPreference);
        boolean contains2 = this.rootScreen.endNode.targets.contains(dialogPreference2);
        long length = this.rootScreen.getLength();
        if (contains && contains2) {
            long maxOffset = maxOffset(this.rootScreen.startNode, 0);
            long minOffset = minOffset(this.rootScreen.endNode, 0);
            // When both edges are attached, the furthest reach on each side becomes a gap: j2
            // takes in the end margin only when it is at least the negated end margin, and j3
            // drops the start margin only when it reaches that margin.
            long j2 = maxOffset - length;
            if (j2 >= (-this.rootScreen.endNode.margin)) {
                j2 += (long) this.rootScreen.endNode.margin;
            }
            long j3 = (-minOffset) - length - this.rootScreen.startNode.margin;
            if (j3 >= this.rootScreen.startNode.margin) {
                j3 -= (long) this.rootScreen.startNode.margin;
            }
            Widget layoutElement = this.rootScreen.layoutElement;
            float f;
            if (i == 0) {
                f = layoutElement.horizontalBias;
            } else if (i == 1) {
                f = layoutElement.verticalBias;
            } else {
                f = -1.0f;
            }
            long j = 0;
            // With bias f between 0 and 1 the total is j3/f + j2/(1-f), so f = 0.5, j3 = 10 and j2
            // = 20 give 60; a bias of 0 or below, including the -1 set for other axes, keeps it 0.
            if (f > 0.0f) {
                j = (long)((((float) j3) / f) + (((float) j2) / (1.0f - f)));
            }
            // The total is split by bias into the two sides, each rounded half up, so 60 at f =
            // 0.5 gives 30 and 30.
            long j4 = (long)((((float) j) * f) + 0.5f);
            long j5 = (long)((((float) j) * (1.0f - f)) + 0.5f);
            return this.rootScreen.startNode.margin + (j4 + length + j5)
                    - this.rootScreen.endNode.margin;
        } else if (contains) {
            // With only the start attached, the result is the larger of the furthest forward reach
            // from the start margin and start margin plus length.
            long maxOffset2 = maxOffset(this.rootScreen.startNode, this.rootScreen.startNode.margin);
            return Math.max(maxOffset2, this.rootScreen.startNode.margin + length);
        } else if (contains2) {
            // With only the end attached, minOffset walks backwards, so its result is negated; for
            // example end margin -8 and length 100 give at least 108.
            long minOffset2 = minOffset(this.rootScreen.endNode, this.rootScreen.endNode.margin);
            return Math.max(-minOffset2, (-this.rootScreen.endNode.margin) + length);
        } else {
            // With neither edge attached, only the root's own margins and length count.
            return this.rootScreen.startNode.margin + this.rootScreen.getLength()
                    - this.rootScreen.endNode.margin;
        }
    }

    public PreferenceScreenGroup() {
    }

    /**
     * The digest uses URL-safe Base64 with no line breaks or '=' padding, so its 32 bytes become
     * 43 characters; an empty string is returned if SHA-256 is unavailable.
     */
    public static java.lang.String sha256Base64(byte[] bytes) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(bytes);
            final byte[] digestBytes = digest.digest();
            return Base64.encodeToString(digestBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    private static ThreadPoolExecutor executor = null;
    public static Executor getExecutor()
    {
        // On first use it builds one core and one maximum thread with an unbounded queue and core
        // timeout, so tasks run one at a time and the thread ends after 10 idle seconds.
        if( executor == null )
        {
            executor = new ThreadPoolExecutor(1, 1, 10,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(),
                    new BackgroundThreadFactory());
            executor.allowCoreThreadTimeOut(true);
        }
        return executor;
    }
}
