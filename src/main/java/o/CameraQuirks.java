package o;

import java.util.ArrayList;
import java.util.List;

public final class CameraQuirks {
    private static final QuirkRegistry.Quirks quirks;

    static {
        // Built once when the class loads. Only quirks whose needsWorkaround() holds on this
        // device are registered, so getQuirk can only return one of these.
        List<Quirk> arrayList = new ArrayList<>();
        if (PixelQuirk.needsWorkaround()) {
            arrayList.add(new PixelQuirk());
        }
        if (ModelQuirk.needsWorkaround()) {
            arrayList.add(new ModelQuirk());
        }
        if (VendorQuirk.needsWorkaround()) {
            arrayList.add(new VendorQuirk());
        }
        if (ApiLevelQuirk.needsWorkaround()) {
            arrayList.add(new ApiLevelQuirk());
        }
        if (HardwareQuirk.needsWorkaround()) {
            arrayList.add(new HardwareQuirk());
        }
        if (FirmwareQuirk.needsWorkaround()) {
            arrayList.add(new FirmwareQuirk());
        }
        if (ChipsetQuirk.needsWorkaround()) {
            arrayList.add(new ChipsetQuirk());
        }
        quirks = new QuirkRegistry.Quirks(arrayList);
    }

    public static <T extends Quirk> T getQuirk(Class<T> cls) {
        return CameraQuirks.quirks.get(cls);
    }

}
