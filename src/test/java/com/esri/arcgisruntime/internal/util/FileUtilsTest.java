/*
 * Checks FileUtils: MIME types mapped to file extensions, image bytes read out, and files written
 * through missing folders, then copied and read back. TemporaryFolder gives each test a fresh root
 * that is deleted afterwards.
 */
package com.esri.arcgisruntime.internal.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.esri.arcgisruntime.internal.jni.CoreImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void mimeTypesMapToExtensionsAndImageBytesAreRead() {
    assertEquals("pdf", FileUtils.mimeToExtension("application/pdf"));
    assertEquals("xlsx", FileUtils.mimeToExtension("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"));
    // An unrecognised MIME type falls back to "bin".
    assertEquals("bin", FileUtils.mimeToExtension("application/x-unknown"));
    assertArrayEquals(new byte[] {9, 8, 7, 6}, FileUtils.readImageBytes(new CoreImage(1, 1, new byte[] {9, 8, 7, 6})));
  }

  @Test
  public void fileWrittenIntoNewFoldersIsCopiedAndReadBack() throws IOException {
    // Neither a nor b exists yet. openOutputStream has to create them, as checked below.
    File target = new File(folder.getRoot(), "a/b/data.bin");
    try (FileOutputStream out = FileUtils.openOutputStream(target)) {
      out.write(new byte[] {1, 2, 3});
    }
    // copyFile returns the destination file, which is read back in two ways.
    File copy = FileUtils.copyFile(target, new File(folder.getRoot(), "copy.bin"));

    assertTrue(target.getParentFile().isDirectory());
    assertArrayEquals(new byte[] {1, 2, 3}, FileUtils.readFile(copy));
    assertArrayEquals(new byte[] {1, 2, 3}, FileUtils.readFileBytes(copy.getPath()));
    // Opening a stream on a directory fails with IOException.
    assertThrows(IOException.class, () -> FileUtils.openOutputStream(folder.getRoot()));
  }
}
