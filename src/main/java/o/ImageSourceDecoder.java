package o;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import java.io.IOException;

public abstract class ImageSourceDecoder<T> implements SourceDecoder {
    final HardwareConfigPolicy device = HardwareConfigPolicy.getInstance();

    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        return decode((ImageDecoder.Source) source, width, height, options);
    }

    public final DecodedResource<T> decode(ImageDecoder.Source source, final int requestedWidth, final int requestedHeight, final DecodeOptions options) throws IOException {
        final BitmapFormat format = options.values.containsKey(DecoderOptionKeys.decodeFormat) ? (BitmapFormat) options.values.get(DecoderOptionKeys.decodeFormat) : (BitmapFormat) DecoderOptionKeys.decodeFormat.defaultValue;
        final ScaleStrategy strategy = options.values.containsKey(ScaleStrategy.option) ? (ScaleStrategy) options.values.get(ScaleStrategy.option) : (ScaleStrategy) ScaleStrategy.option.defaultValue;
        final boolean allowHardware;
        DecodeOption hardwareOption = DecoderOptionKeys.allowHardwareConfig;
        if ((options.values.containsKey(hardwareOption) ? options.values.get(hardwareOption) : hardwareOption.defaultValue) != null) {
            allowHardware = (Boolean) (options.values.containsKey(hardwareOption) ? options.values.get(hardwareOption) : hardwareOption.defaultValue);
        } else {
            allowHardware = false;
        }
        DecodeOption colorSpaceOption = DecoderOptionKeys.preferredColorSpace;
        final ColorSpacePreference colorSpacePreference = (ColorSpacePreference) (options.values.containsKey(colorSpaceOption) ? options.values.get(colorSpaceOption) : colorSpaceOption.defaultValue);
        final ImageSourceDecoder<T> self = this;
        return decodeImage(source, new ImageDecoder.OnHeaderDecodedListener() {
            @Override
            public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
                // 3: hardware allocator, 1: software allocator
                if (self.device.isHardwareConfigAllowed(requestedWidth, requestedHeight, allowHardware, false)) {
                    imageDecoder.setAllocator(3);
                } else {
                    imageDecoder.setAllocator(1);
                }
                // 0: low RAM memory policy
                if (format == BitmapFormat.PREFER_RGB_565) {
                    imageDecoder.setMemorySizePolicy(0);
                }
                imageDecoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
                    @Override
                    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
                        return false;
                    }
                });
                Size size = imageInfo.getSize();
                int width = requestedWidth;
                if (width == Integer.MIN_VALUE) {
                    width = size.getWidth();
                }
                int height = requestedHeight;
                if (height == Integer.MIN_VALUE) {
                    height = size.getHeight();
                }
                float scaleFactor = strategy.getScaleFactor(size.getWidth(), size.getHeight(), width, height);
                int scaledWidth = Math.round(((float) size.getWidth()) * scaleFactor);
                int scaledHeight = Math.round(scaleFactor * ((float) size.getHeight()));
                if (Log.isLoggable("ImageDecoder", 2)) {
                    size.getWidth();
                    size.getHeight();
                }
                imageDecoder.setTargetSize(scaledWidth, scaledHeight);
                if (Build.VERSION.SDK_INT >= 28) {
                    ColorSpace colorSpace = imageInfo.getColorSpace();
                    boolean useDisplayP3 = colorSpacePreference == ColorSpacePreference.DISPLAY_P3
                            && colorSpace != null && colorSpace.isWideGamut();
                    imageDecoder.setTargetColorSpace(ColorSpace.get(useDisplayP3 ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
                } else if (Build.VERSION.SDK_INT >= 26) {
                    imageDecoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
                }
            }
        });
    }

    protected abstract DecodedResource<T> decodeImage(ImageDecoder.Source source, ImageDecoder.OnHeaderDecodedListener onHeaderDecodedListener) throws IOException;

    @Override
    public final boolean handles(Object source, DecodeOptions options) {
        return true;
    }
}
