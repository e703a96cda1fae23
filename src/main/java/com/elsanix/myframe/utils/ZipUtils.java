package com.elsanix.myframe.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压 zip
 */
public class ZipUtils {

	/**
	 * 把 zipFile 解压到 outDir（保留其中的目录）
	 */
	public static void unZipFolder(String zipFile, String outDir) throws Exception {
		File out = new File(outDir);
		out.mkdirs();
		String root = out.getCanonicalPath() + File.separator;
		ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile));
		try {
			byte[] buffer = new byte[8192];
			for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
				File file = new File(out, entry.getName());
				if (!file.getCanonicalPath().startsWith(root))
					throw new IOException("bad entry " + entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				file.getParentFile().mkdirs();
				OutputStream os = new FileOutputStream(file);
				try {
					for (int n; (n = in.read(buffer)) > 0; )
						os.write(buffer, 0, n);
				} finally {
					os.close();
				}
			}
		} finally {
			in.close();
		}
	}
}
