package com.RenviVex.FightOfAnimalsMobile;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

/**
 * Computes a CRC32 over the raw central directory bytes of a zip file, located through its End Of
 * Central Directory record.
 */
final class ZipCentralDirectoryCrc {

  /**
   * Any failure, including zip format errors, is rethrown unchanged without being declared; the
   * file is closed on every path.
   */
  static long centralDirectoryCrc(File file) {
    try {
      RandomAccessFile raf = new RandomAccessFile(file, "r");
      try {
        CentralDirectoryInfo cdInfo = readEndOfCentralDirectory(raf);
        return crcOfCentralDirectory(raf, cdInfo);
      } finally {
        raf.close();
      }
    } catch (Throwable e) {
      throw ZipCentralDirectoryCrc.<RuntimeException>sneakyThrow(e);
    }
  }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static long crcOfCentralDirectory(RandomAccessFile raf,
                                            CentralDirectoryInfo cdInfo) throws IOException {
    CRC32 crc = new CRC32();
    long stillToRead = cdInfo.size;
    raf.seek(cdInfo.offset);
    // Reads go in chunks no larger than the buffer; a size of 40000 reads 16384, 16384, then 7232
    // bytes.
    int length = (int) Math.min(16384L, stillToRead);
    byte[] buffer = new byte[16384];
    while (true) {
      int bytesRead = raf.read(buffer, 0, length);
      // If the file ends early, the CRC covers only the bytes read. A size of 0 reads nothing and
      // returns the CRC of no bytes.
      if (bytesRead != -1) {
        crc.update(buffer, 0, bytesRead);
        stillToRead -= bytesRead;
        if (stillToRead != 0) {
          length = (int) Math.min(16384L, stillToRead);
          continue;
        }
      }
      return crc.getValue();
    }
  }



  private static CentralDirectoryInfo readEndOfCentralDirectory(
      RandomAccessFile raf) throws IOException {
    // Scan back, looking for the End Of Central Directory field.  If the zip file doesn't
    // have an overall comment (unrelated to any per-entry comments), we'll hit the EOCD
    // on the first try.
    long scanOffset = raf.length() - 22;
    if (scanOffset < 0) {
      throw new ZipException(
          "File too short to be a zip file: " + raf.length());
    }

    // Search back at most 65536 bytes, which covers the longest comment that can follow the
    // record.
    long stopOffset = scanOffset - 65536;
    if (stopOffset < 0) {
      stopOffset = 0;
    }

    while (true) {
      raf.seek(scanOffset);
      // Zip fields are little-endian while readInt is big-endian, so the signature is
      // byte-reversed before comparing.
      if (raf.readInt() == Integer.reverseBytes(0x06054b50)) {
        break;
      }

      scanOffset--;
      if (scanOffset < stopOffset) {
        throw new ZipException("End Of Central Directory signature not found");
      }
    }

    // Read the End Of Central Directory. The 22-byte record includes the signature bytes,
    // which we've already read.
    CentralDirectoryInfo cdInfo = new CentralDirectoryInfo();
    // Skip the disk numbers and the entry counts.
    raf.skipBytes(2);
    raf.skipBytes(2);
    raf.skipBytes(2);
    raf.skipBytes(2);
    // Masking keeps the field unsigned, so values above 2^31 do not become negative.
    cdInfo.size = 0xFFFFFFFFL & Integer.reverseBytes(raf.readInt());
    cdInfo.offset = 0xFFFFFFFFL & Integer.reverseBytes(raf.readInt());
    return cdInfo;
  }


  /**
   * A pointer to the contiguous block of 'Central Directory Entry' records near the end of
   * the zip file.
   */
  static final class CentralDirectoryInfo {
    /** Offset of the central directory in the file. */
    long offset;

    /** The actual number of bytes of central directory entries. */
    long size;

  }
}
