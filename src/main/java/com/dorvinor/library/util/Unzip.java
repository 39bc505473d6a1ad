/*
 * Extracts a zip archive's entries under filePath, skipping any whose path resolves outside it,
 * then deletes the archive whether or not extraction succeeded. Returns the folder holding the
 * last .pdf written, or null if none was written or an I/O error occurred.
 */
package com.dorvinor.library.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Unzip {
	private static final String TAG = "Upzip";

	public static String unZipIt(String zipFile, String filePath){
		String directory = null;
		byte[] buffer = new byte[1024];

		try{
			File folder = new File(filePath);
			if(!folder.exists()){
				folder.mkdirs();
			}
			ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
			ZipEntry ze = zis.getNextEntry();

			while(ze!=null){

				String fileName = ze.getName();
				File newFile = new File(filePath + File.separator + fileName);
				// An entry whose canonical path leaves filePath, such as "../x.pdf", is skipped
				// without writing.
				if (!isInside(new File(filePath + File.separator), newFile)) {
					ze = zis.getNextEntry();
					continue;
				}
				new File(newFile.getParent()).mkdirs();

				// A name with no dot is treated as a directory and created. Any name with a dot is
				// written as a file.
				if (newFile.getName().contains(".")) {
					String fileExt = newFile.getName().toLowerCase();
					if (fileExt.endsWith(".pdf")) {
						// Replaced by each later .pdf, so the last one decides the returned
						// folder.
						directory = newFile.getParent();
					}
					FileOutputStream fos = new FileOutputStream(newFile);

					int len;
					while ((len = zis.read(buffer)) > 0) {
						fos.write(buffer, 0, len);
					}
					fos.flush();
					fos.close();
				} else {
					newFile.mkdirs();
				}

				ze = zis.getNextEntry();
			}
			zis.closeEntry();
			zis.close();
		}catch(IOException ex){
			ex.printStackTrace();
			// Files already written stay in place, and finally still deletes the zip.
			return null;
		}finally {
			File z = new File(zipFile);
			if(z.exists()){
				z.delete();
			}
		}

		return directory;
	}

	private static boolean isInside(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		// The trailing separator keeps a sibling such as /data/outX from matching base /data/out.
		return targetPath.equals(basePath) || targetPath.startsWith(prefix);
	}


}
