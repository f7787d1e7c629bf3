// Backend replacement (stand-in for the app's server), in stubs/: the plain pictures it serves
// (covers, avatars, banners) and the block-puzzle captcha images.
package stubs.backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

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
