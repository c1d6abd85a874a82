package app;

import java.util.ArrayList;
import java.util.List;

/** The points to focus (AF), expose (AE) and balance white (AWB) on (CameraX's FocusMeteringAction). */
public final class MeteringAction {
    public final List<MeteringPoints.Point> afPoints = new ArrayList<>();
    public final List<MeteringPoints.Point> aePoints = new ArrayList<>();
    public final List<MeteringPoints.Point> awbPoints = new ArrayList<>();
}
