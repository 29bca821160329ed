// Stand-in for the app's backend server, written from the app's ApiService and DTOs: generates the
// small files the media URLs serve (PNG images, WAV audio for every stream and download, WebVTT subtitles,
// an APK-like zip). Nothing here is real media content.
package com.branodor.stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Media {
  private Media() {}

  /** A valid 16x16 RGB PNG in one colour derived from the name. */
  static byte[] png(String name) {
    int h = name.hashCode();
    int r = 64 + (h & 0x7f), g = 64 + ((h >> 8) & 0x7f), b = 64 + ((h >> 16) & 0x7f);
    int w = 16;
    byte[] raw = new byte[w * (1 + w * 3)];
    for (int y = 0; y < w; y++) {
      int o = y * (1 + w * 3);
      for (int x = 0; x < w; x++) {
        boolean edge = x == 0 || y == 0 || x == w - 1 || y == w - 1;
        raw[o + 1 + x * 3] = (byte) (edge ? r / 2 : r);
        raw[o + 2 + x * 3] = (byte) (edge ? g / 2 : g);
        raw[o + 3 + x * 3] = (byte) (edge ? b / 2 : b);
      }
    }
    Deflater d = new Deflater();
    d.setInput(raw);
    d.finish();
    byte[] buf = new byte[4096];
    int n = d.deflate(buf);
    d.end();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
    chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2)
        .put((byte) 0).put((byte) 0).put((byte) 0).array());
    byte[] idat = new byte[n];
    System.arraycopy(buf, 0, idat, 0, n);
    chunk(out, "IDAT", idat);
    chunk(out, "IEND", new byte[0]);
    return out.toByteArray();
  }

  private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
    byte[] t = type.getBytes(StandardCharsets.US_ASCII);
    out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
    out.writeBytes(t);
    out.writeBytes(data);
    CRC32 crc = new CRC32();
    crc.update(t);
    crc.update(data);
    out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
  }

  /** A quiet 8 kHz mono tone of the given length whose pitch depends on the label, which it carries as its title. */
  static byte[] wav(String label, double seconds) {
    int rate = 8000, n = (int) (rate * seconds);
    byte[] text = label.getBytes(StandardCharsets.UTF_8);
    byte[] title = java.util.Arrays.copyOf(text, text.length + 2 - text.length % 2); // ends in 0, even length
    int list = 4 + 8 + title.length;
    double freq = 220 + Math.abs(label.hashCode() % 440);
    ByteBuffer bb = ByteBuffer.allocate(44 + 8 + list + n * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
    bb.put("RIFF".getBytes()).putInt(36 + 8 + list + n * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
        .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
        .put("LIST".getBytes()).putInt(list).put("INFOINAM".getBytes()).putInt(title.length).put(title)
        .put("data".getBytes()).putInt(n * 2);
    for (int k = 0; k < n; k++) bb.putShort((short) (Math.sin(2 * Math.PI * freq * k / rate) * 3000));
    return bb.array();
  }

  static String vtt(String title, String lang) {
    return "WEBVTT\n\n00:00:00.000 --> 00:00:04.000\n[" + lang + "] " + title + "\n\n"
        + "00:00:04.000 --> 00:00:08.000\n[" + lang + "] Subtítulo de prueba\n";
  }

  static byte[] apk(String version) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (ZipOutputStream z = new ZipOutputStream(out)) {
      z.putNextEntry(new ZipEntry("LEEME.txt"));
      z.write(("Paquete de prueba, versión " + version + "\n").getBytes(StandardCharsets.UTF_8));
      z.closeEntry();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return out.toByteArray();
  }
}
