/*
 * Stands in for Fresco's native JPEG transcoding with the JDK's image I/O: it decodes, scales,
 * rotates about the centre and re-encodes at the requested quality.
 */
package com.calravo.www.calravo;

import com.facebook.imagepipeline.nativecode.JpegTranscoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * The host's JPEG transcoder for Fresco's resizing: a device runs it in the native library
 * "imagepipeline", which the AAR carries for Android's ABIs only. Here the JDK's image I/O decodes
 * the JPEG, scales it by scaleNumerator/8, turns it clockwise by the angle and writes it as a JPEG of
 * the given quality. Registered in robolectric.properties.
 */
@Implements(JpegTranscoder.class)
public class HostJpegTranscoder {

    /**
     * Empty, so the class's static initializer does not run on the host.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void nativeTranscodeJpeg(InputStream in, OutputStream out, int rotationAngle,
            int scaleNumerator, int quality) throws IOException {
        BufferedImage source = ImageIO.read(in);
        if (source == null) {
            throw new IOException("not a JPEG");
        }
        // Rounds up, so a 100 pixel side at scaleNumerator 3 gives (300 + 7) / 8 = 38.
        int width = (source.getWidth() * scaleNumerator + 7) / 8;
        int height = (source.getHeight() * scaleNumerator + 7) / 8;
        // At 90 or 270 degrees the target swaps width and height, so 720 by 300 at 90 becomes 300
        // wide and 720 tall.
        boolean sideways = rotationAngle % 180 != 0;
        BufferedImage target = new BufferedImage(sideways ? height : width, sideways ? width : height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = target.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        // Moving to the target's centre, rotating, then moving back by half the scaled size turns
        // the image about its centre so it lands fully inside the swapped frame.
        graphics.translate(target.getWidth() / 2.0, target.getHeight() / 2.0);
        graphics.rotate(Math.toRadians(rotationAngle));
        graphics.translate(-width / 2.0, -height / 2.0);
        graphics.drawImage(source, 0, 0, width, height, null);
        graphics.dispose();

        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        // Quality arrives as 0 to 100 and image I/O wants 0 to 1, so 85 becomes 0.85.
        param.setCompressionQuality(quality / 100f);
        ImageOutputStream stream = ImageIO.createImageOutputStream(out);
        writer.setOutput(stream);
        writer.write(null, new IIOImage(target, null, null), param);
        stream.flush();
        writer.dispose();
    }
}
