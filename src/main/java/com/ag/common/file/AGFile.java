/*
 * Deletes a single regular file by path, and returns false for null, missing paths and
 * directories.
 */
package com.ag.common.file;

import java.io.File;

/**
 * 文件工具
 */
public class AGFile {

    /**
     * 删除文件，成功返回 true
     */
    public static boolean deleteFile(String path) {
        if (path == null)
            return false;
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
