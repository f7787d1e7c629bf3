// Backend replacement (stand-in for the app's server), in stubs/: the plain pictures it serves
// (covers, avatars, banners), the block-puzzle captcha images and the episodes' short videos.
package stubs.backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import javax.imageio.ImageIO;
import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.Codec;
import org.jcodec.common.Format;
import org.jcodec.common.io.ByteBufferSeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;

final class Images {
    /** Captcha picture size and the puzzle piece's side, in image pixels. */
    static final int CAPTCHA_W = 310, CAPTCHA_H = 155, PIECE = 44;

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private Images() {
    }

    /** One solid colour per name, so different pictures look apart. */
    static byte[] solid(String name, int w, int h) {
        float hue = (name.hashCode() & 0xffff) / 65536f;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        fill(img, 0, 0, w, h, Color.HSBtoRGB(hue, 0.55f, 0.85f));
        return png(img);
    }

    /** Length of an episode's video, in seconds: past the 5 s that the app's watch time counts from. */
    static final int CLIP_SECONDS = 6;

    /**
     * An episode's video: an MP4 of CLIP_SECONDS with one H.264 track (5 frames a second, 64x112,
     * a solid colour per name that brightens as it plays) and no sound.
     */
    static byte[] clip(String name) {
        try {
            ByteBufferSeekableByteChannel out = ByteBufferSeekableByteChannel.writeToByteBuffer(ByteBuffer.allocate(1 << 20));
            SequenceEncoder encoder = new SequenceEncoder(out, Rational.R(5, 1), Format.MOV, Codec.H264, null);
            float hue = (name.hashCode() & 0xffff) / 65536f;
            for (int i = 0; i < CLIP_SECONDS * 5; i++) {
                int rgb = Color.HSBtoRGB(hue, 0.55f, 0.4f + i * 0.015f);
                Picture frame = Picture.create(64, 112, ColorSpace.RGB);
                byte[] pixels = frame.getPlaneData(0); // r, g, b from -128
                for (int p = 0; p < pixels.length; p++) pixels[p] = (byte) ((rgb >> (16 - p % 3 * 8) & 0xff) - 128);
                encoder.encodeNativeFrame(frame);
            }
            encoder.finish();
            ByteBuffer bytes = out.getContents();
            byte[] mp4 = new byte[bytes.remaining()];
            bytes.get(mp4);
            return mp4;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** [background with a dark hole at (x, y), slider strip holding the piece at height y]. */
    static byte[][] captcha(int x, int y) {
        BufferedImage bg = new BufferedImage(CAPTCHA_W, CAPTCHA_H, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < CAPTCHA_W; i++) {
            fill(bg, i, 0, 1, CAPTCHA_H, Color.HSBtoRGB(0.55f + i / (CAPTCHA_W * 4f), 0.5f, 0.8f));
        }
        fill(bg, x, y, PIECE, PIECE, 0x303030);
        BufferedImage slider = new BufferedImage(PIECE, CAPTCHA_H, BufferedImage.TYPE_INT_ARGB);
        fill(slider, 0, y, PIECE, PIECE, 0xFFF0C040);
        return new byte[][] {png(bg), png(slider)};
    }

    private static void fill(BufferedImage img, int x, int y, int w, int h, int rgb) {
        for (int i = x; i < x + w; i++) {
            for (int j = y; j < y + h; j++) img.setRGB(i, j, rgb);
        }
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
