/*
 * Zips a file or folder with zip4j and unzips archives back to disk. The zip overloads all end in
 * the four-argument zip, which resolves the target path, creating its parent folder, and
 * optionally applies AES encryption before adding the content. The unzip overloads end in
 * unzip(File, String, String), which validates the archive, extracts everything and returns the
 * extracted files. isBlank, shared by both sides, treats null, whitespace and the text "null" as
 * absent.
 */
package com.melrevex.fxvip.utils;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

/**
 * 对文件和文件夹进行压缩,解压，压缩成功后返回路径
 */
public class CompressUtil {

    /**
     * 加密模式
     *
     * @param sourceFilePath  需要压缩的源文件路径,可以是文件,也可以是文件夹
     * @param zipPath         生成的压缩文件路径，可以不指定，不指定时保存到源文件所在目录
     * @param folderContained 压缩文件夹时是否包含该文件夹根目录
     * @param password        压缩文件密码
     * @return 返回生成的压缩文件路径
     */
    public static String zip(String sourceFilePath,
                             String zipPath,
                             boolean folderContained,
                             String password) {
        File sourceFile = new File(sourceFilePath);
        zipPath = resolveZipPath(sourceFile, zipPath);
        ZipParameters parameters = new ZipParameters();
        // Uses DEFLATE at the ULTRA level, which trades speed for smaller output.
        parameters.setCompressionMethod(CompressionMethod.DEFLATE);
        parameters.setCompressionLevel(CompressionLevel.ULTRA);
        try {
            ZipFile zipFile = new ZipFile(zipPath);
            // Encryption is switched on only for a non-blank password, so a null, empty or "null"
            // password produces a plain archive.
            boolean encrypt = !isBlank(password);
            if (encrypt) {
                parameters.setEncryptFiles(encrypt);
                parameters.setEncryptionMethod(EncryptionMethod.AES);// 加密方式
                zipFile.setPassword(password.toCharArray());
            }

            // Keeps the add calls synchronous, so the archive is fully written before the path is
            // returned.
            zipFile.setRunInThread(false);
            if (sourceFile.isDirectory()) {
                // Adds each top-level entry returned by listFiles, so the folder's own name does
                // not appear inside the archive.
                if (!folderContained) { // 不包含文件夹,不在压缩包中能看到该文件夹
                    File[] files = sourceFile.listFiles();
                    List<File> filesList = new ArrayList<>();
                    Collections.addAll(filesList, files);
                    zipFile.addFiles(filesList, parameters);
                } else {
                    zipFile.addFolder(sourceFile, parameters); // 添加文件夹及其内容
                }
            } else {
                zipFile.addFile(sourceFile, parameters);
            }
        } catch (ZipException e) {
            // A zip failure is printed and reported to the caller as a null path.
            e.printStackTrace();
            return null;
        }
        return zipPath;
    }


    /**
     * Examples: no zipPath with source /a/b/report.pdf gives /a/b/report.zip, and with folder
     * /a/b/docs gives /a/b/docs.zip. A zipPath of /out/ gives /out/report.zip, and /out/x.zip is
     * used as is. A file name is cut at its last dot.
     */
    private static String resolveZipPath(File sourceFile, String zipPath) {
        String target = zipPath;
        if (isBlank(zipPath)) {
            if (sourceFile.isDirectory()) {
                target = sourceFile.getParent() + File.separator + sourceFile.getName() + ".zip";
            } else {
                String name = sourceFile.getName().substring(0, sourceFile.getName().lastIndexOf("."));
                target = sourceFile.getParent() + File.separator + name + ".zip";
            }
        } else {
            ensureParentDirectory(zipPath);
            if (zipPath.endsWith(File.separator)) {
                String name = sourceFile.isDirectory() ? sourceFile.getName() : sourceFile.getName().substring(0, sourceFile.getName().lastIndexOf("."));
                target += name + ".zip";
            }
        }
        return target;
    }

    /**
     * A path ending in the separator is treated as the folder itself; otherwise the part before
     * the last separator is the folder. Missing folders are created with mkdirs.
     */
    private static void ensureParentDirectory(String zipPath) {
        File zipTarget;
        if (zipPath.endsWith(File.separator)) {
            zipTarget = new File(zipPath);
        } else {
            zipTarget = new File(zipPath.substring(0, zipPath.lastIndexOf(File.separator)));
        }
        if (!zipTarget.exists()) {
            zipTarget.mkdirs();
        }
    }

    public static boolean isBlank(String pString) {
        // The trimmed text is compared ignoring case, so "  NULL " counts as blank just like null
        // or "".
        return pString == null || "".equalsIgnoreCase(pString.trim()) || "null".equalsIgnoreCase(pString.trim());
    }

    /**
     * 解压文件或文件夹
     */
    public static File[] unzip(File sourceFile, String unZipPath, String pwd) throws ZipException {
        ZipFile zipFile = new ZipFile(sourceFile);
        // Entry names are decoded as GBK, which must be set before the headers are read for the
        // validity check.
        zipFile.setCharset(Charset.forName("GBK"));
        if (!zipFile.isValidZipFile()) {
            throw new ZipException("压缩文件不合法,可能被损坏.");
        }

        File unzipDir = new File(unZipPath);
        if (unzipDir.isDirectory() && !unzipDir.exists()) {
            unzipDir.mkdir();
        }

        // The password is applied only when the archive reports encryption.
        if (zipFile.isEncrypted()) {
            zipFile.setPassword(pwd.toCharArray());
        }

        zipFile.extractAll(unZipPath);
        List<FileHeader> list = zipFile.getFileHeaders();
        List<File> resultFiles = new ArrayList<>();
        // The result holds one File for each header that is not a directory, each resolved under
        // the unzip directory.
        for (FileHeader header : list) {
            // Directory entries are left out, so the array lists only the extracted files.
            if (!header.isDirectory()) {
                resultFiles.add(new File(unzipDir, header.getFileName()));
            }
        }
        File[] files = new File[resultFiles.size()];
        resultFiles.toArray(files);
        return files;
    }

    /**
     * 解压文件或文件夹，解压到zip同级目录
     *
     * @param sourceFilePath 需解压的文件，文件夹，若为文件夹则包含根目录
     * @param pwd            解压密码
     * @return 解压后的文件
     */
    public static File[] unzip(String sourceFilePath, String pwd) throws ZipException {
        File sourceFile = new File(sourceFilePath);
        // Extracts into the folder that holds the archive.
        return unzip(sourceFile, sourceFile.getParentFile().getAbsolutePath(), pwd);
    }

    /**
     * 解压文件或文件夹
     */
    public static File[] unzip(String sourceFilePath, String unZipPath, String pwd) throws ZipException {
        File sourceFile = new File(sourceFilePath);
        return unzip(sourceFile, unZipPath, pwd);
    }

    /**
     * 不加密压缩
     *
     * @param sourceFilePath 压缩路径
     * @return 压缩路径
     */
    public static String zip(String sourceFilePath) {
        // zip(String, String) takes a password as its second argument, not a target path; both of
        // these overloads save next to the source and keep the folder root.
        return zip(sourceFilePath, null);
    }

    /**
     * 加密压缩
     *
     * @param sourceFilePath 压缩路径
     * @return 压缩路径
     */
    public static String zip(String sourceFilePath, String pwd) {
        return zip(sourceFilePath, null, pwd);
    }

    /**
     * 加密压缩，文件夹保留根目录
     *
     * @param sourceFilePath 源文件路径
     * @param zipPath        压缩包存放路径
     * @param pwd            密码
     * @return 压缩路径
     */
    public static String zip(String sourceFilePath, String zipPath, String pwd) {
        return zip(sourceFilePath, zipPath, true, pwd);
    }

}
