package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreByteArray;
import com.esri.arcgisruntime.internal.jni.CoreImage;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Utility methods for copying, reading and writing files. */
public abstract class FileUtils {

  /** The temporary directory set through setTempDir. */
  private static String sEnvironmentTempDir = null;

  /**
   * Size of the buffer used when reading a stream.
   */
  private static final int DEFAULT_OUTPUT_BUFFER_SIZE = 1024;

  /**
   * Reads bytes from the {@link InputStream} and writes them to a {@link ByteArrayOutputStream}, which is then returned
   * as byte array data.
   * 
   * @param in the {@link InputStream} to read
   * @return a byte array containing the read data, or null if the stream is null
   * @throws IOException if an I/O related error occurs
   */
  public static byte[] readStream(final InputStream in) throws IOException {
    // Returns null for a null stream and an empty array for an empty one. The stream is read to
    // its end but not closed, so the caller keeps ownership of it.
    byte[] bytes = null;
    if (in != null) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      int bytesRead;
      byte[] buffer = new byte[DEFAULT_OUTPUT_BUFFER_SIZE];
      // read may return fewer bytes than the buffer holds, so only bytesRead bytes are copied on
      // each pass.
      while ((bytesRead = in.read(buffer, 0, DEFAULT_OUTPUT_BUFFER_SIZE)) != -1) {
        out.write(buffer, 0, bytesRead);
      }
      bytes = out.toByteArray();
    }
    return bytes;
  }

  /**
   * Maps a MIME type to a file extension without a leading dot. Matching is exact and
   * case-sensitive, and any unlisted type gives "bin". A null mimeType throws NullPointerException
   * from the string switch.
   */
  public static String mimeToExtension(String mimeType) {
    String result = "bin";
    switch (mimeType) {
    case "application/vnd.ms-excel":
      result = "xls";
      break;
    case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
      result = "xlsx";
      break;
    case "application/vnd.ms-powerpoint":
      result = "ppt";
      break;
    case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
      result = "pptx";
      break;
    case "application/msword":
      result = "doc";
      break;
    case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
      result = "docx";
      break;
    case "application/pdf":
      result = "pdf";
      break;
    case "application/x-shockwave-flash":
      result = "swf";
      break;
    case "application/zip":
      result = "zip";
      break;
    case "image/gif":
      result = "gif";
      break;
    case "image/jpeg":
      result = "jpeg";
      break;
    case "image/png":
      result = "png";
      break;
    case "image/tif":
      result = "tif";
      break;
    case "text/csv":
      result = "csv";
      break;
    case "text/plain":
      result = "txt";
      break;
    case "text/html":
      result = "html";
      break;
    case "text/xml":
      result = "xml";
      break;
    case "video/mp4":
      result = "f4v";
      break;
    case "video/mpeg":
      result = "mpeg";
      break;
    case "video/x-flv":
      result = "flv";
      break;
    case "video/quicktime":
      result = "mov";
      break;
    case "video/x-msvideo":
      result = "avi";
      break;
    default:
      break;
    }
    return result;
  }

  /**
   * Keeps the directory for getTempDir and passes it to the native runtime, so both sides use the
   * same location.
   */
  public static void setTempDir(String tempDir) {
    sEnvironmentTempDir = tempDir;

    CoreArcGISRuntimeEnvironment.setTempDirectory(tempDir);
  }

  /**
   * Reads the contents of the {@link File} as a byte array.
   * 
   * @param file the {@link File} to read into a byte array
   * @return a byte array containing the contents of {@link File}
   * @throws IOException if this file does not exist
   */
  public static byte[] readFile(File file) throws IOException {
    // A null file returns null. The stream is closed in finally even when reading fails.
    byte[] bytes = null;
    if (file != null) {
      FileInputStream inputStream = new FileInputStream(file);
      try {
        bytes = readStream(inputStream);
      } finally {
        inputStream.close();
      }
    }
    return bytes;
  }

  /**
   * Copies the image's bytes into a Java array and then destroys the native byte array. The
   * CoreImage itself is not destroyed and stays owned by the caller. Returns null when there is no
   * image or no byte data.
   */
  public static byte[] readImageBytes(CoreImage coreImage) {
    byte[] result = null;
    if (coreImage != null) {
      CoreByteArray coreByteArray = coreImage.getByteArray();
      if (coreByteArray != null) {
        result = coreByteArray.getBytes();
        coreByteArray.destroy();
      }
    }
    return result;
  }

  public static byte[] readFileBytes(String pathToFile) throws IOException {
    File file = new File(pathToFile);
    // The buffer is sized from the file length at the time of the call.
    byte buffer[] = new byte[(int)file.length()];
    BufferedInputStream input = new BufferedInputStream(new FileInputStream(file));
    try {
      input.read(buffer, 0, buffer.length);
    } finally {
      input.close();
    }
    return (buffer);
  }

  /**
   * Creates or overwrites destinationFile, whose parent directory must already exist. Both streams
   * are closed by try-with-resources even when copying fails.
   */
  public static File copyFile(File sourceFile, File destinationFile) throws IOException {
    try (FileInputStream fis = new FileInputStream(sourceFile);
         FileOutputStream fos = new FileOutputStream(destinationFile)) {
      byte[] dataBuffer = new byte[4096];
      int bytesRead;

      while ((bytesRead = fis.read(dataBuffer)) != -1) {
        fos.write(dataBuffer, 0, bytesRead);
      }
    }
    return destinationFile;
  }

  /**
   * Null until setTempDir has been called.
   */
  public static String getTempDir() {
    return sEnvironmentTempDir;
  }

  /**
   * Opens a {@link FileOutputStream} for the specified {@link File}, checking and creating the parent directory if it
   * does not exist.
   * <p>
   * At the end of the method either the {@link java.io.FileOutputStream} will be successfully opened, or an exception
   * will be thrown.
   *
   * @param file the {@link File} to open for output, must not be {@code null}
   * @return a new {@link java.io.FileOutputStream} for the specified {@link File}
   * @throws IOException if the {@link File} is a directory, exists but is a directory instead of a file, cannot be
   *          written to, its parent directory cannot be created or the {@link java.io.FileOutputStream} cannot be opened
   */
  public static FileOutputStream openOutputStream(File file) throws IOException {
    Preconditions.checkNotNull(file, "file");
    if (file.exists()) {
      if (file.isDirectory()) {
        throw new IOException("File '" + file + "' exists but is a directory");
      }
      if (!file.canWrite()) {
        throw new IOException("File '" + file + "' cannot be written to");
      }
    } else {
      File parent = file.getParentFile();
      // mkdirs returns false when the directory already exists, so isDirectory decides whether
      // creation really failed. A null parent means a bare name relative to the working directory,
      // which needs no creation.
      if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
        throw new IOException("Directory '" + parent + "' could not be created");
      }
    }
    return new FileOutputStream(file);
  }
}
