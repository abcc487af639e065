/*
 * Deletes files and directory trees, reporting each failure through Logger.d instead of throwing.
 * Overloads turn a null or empty log tag into a default and a non-empty prefix into prefix plus
 * colon, and every path ends in delete(File, String, String), which does the checks and the single
 * File.delete call. The recursive variants walk children before their parent and return nothing,
 * so callers learn of failures only from the log.
 */
package com.seltevel.tools.utils;

import java.io.File;

public class FileUtils {
    public static boolean delete(File file) {
        return delete(file, null, "TutoTools");
    }

    /*
     Deletes the File and logs the reason if anything goes wrong.
     Returns true if successfully deleted, and false if not
     */

    public static boolean delete(File file, String logPrefix, String logTag) {
        if (logTag == null || logTag.isEmpty()){
            logTag = "TutoTools";
        }
        if (logPrefix == null || logPrefix.isEmpty()){
            logPrefix = "";
        }else {
            // For example, prefix Cache becomes Cache: so a message reads Cache:FileUtils:delete
            // Failed.
            logPrefix = logPrefix + ":";
        }

        if (file == null) {
            Logger.d(logTag, logPrefix + "FileUtils:delete Failed. Provided null File");
            return false;
        }
        if (!file.exists()) {
            Logger.d(logTag, logPrefix + "FileUtils:delete Failed. File doesn't exist at the provided path: " +
                    file.getAbsolutePath());
            return false;
        }
        
        try {
            // File.delete returns false rather than throwing for ordinary failures, including a
            // directory that still has children, which is why deleteRecursive empties directories
            // first.
            if (file.delete()) {
                // File Deletion Successful, do nothing
                return true;
            } else {
                // File Deletion Failed, print problem and return false
                Logger.d(logTag, logPrefix + "FileUtils:delete Failed. Couldn't delete file at path: " +
                        file.getAbsolutePath() + "\nMake sure you have permission to delete files.");
                return false;
            }
        }catch (Exception e){
            Logger.d(logTag, logPrefix + "FileUtils:delete Failed. File doesn't exist at the provided path: " +
                    file.getAbsolutePath());
            return false;
        }
    }

    public static boolean delete(String path) {
        return delete(path, null, "TutoTools");
    }

    public static boolean delete(String path, String logPrefix, String logTag) {
        if (logTag == null || logTag.isEmpty()){
            logTag = "TutoTools";
        }
        String prefixText;
        if (logPrefix == null || logPrefix.isEmpty()){
            prefixText = "";
        }else {
            prefixText = logPrefix + ":";
        }

        if (path == null || path.isEmpty()) {
            Logger.d(logTag, prefixText + "FileUtils:delete Failed. Provided path is empty");
            return false;
        }
        try {
            // Passes the raw logPrefix, not prefixText, because the File overload appends the
            // colon itself; passing prefixText would log Cache:: instead of Cache:.
            return delete(new File(path), logPrefix, logTag);
        }catch (Exception e){
            return false;
        }
    }

    /*
     Deletes the File and, if it is a directory, all its children first,
     logging the reason whenever a deletion fails.
     */

    public static void deleteRecursive(File file, String logPrefix, String logTag) {
        if (file == null) {
            return;
        }

        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null when the directory can't be read
            if (children != null) {
                for (File child : children) {
                    deleteRecursive(child, logPrefix, logTag);
                }
            }
        }

        // Runs after the children so a directory is empty when its turn comes; a failure on one
        // child is logged but does not stop its siblings or the parent attempt.
        delete(file, logPrefix, logTag);
    }

    public static void deleteRecursive(File baseDirectory, String relativePath, String logPrefix, String logTag) {
        if (baseDirectory == null || relativePath == null) {
            // Returns silently, unlike the String overload, which logs the null case.
            return;
        }
        // relativePath is resolved against baseDirectory, so logs/a.txt under /data gives
        // /data/logs/a.txt.
        File maybeDirectory = new File(baseDirectory, relativePath);
        deleteRecursive(maybeDirectory, logPrefix, logTag);
    }

    public static void deleteRecursive(String baseDirectory, String relativePath, String logPrefix, String logTag) {
        if (logTag == null || logTag.isEmpty()){
            logTag = "TutoTools";
        }
        String prefixText;
        if (logPrefix == null || logPrefix.isEmpty()){
            prefixText = "";
        }else {
            prefixText = logPrefix + ":";
        }

        if (baseDirectory == null || relativePath == null) {
            Logger.d(logTag, prefixText + "FileUtils:deleteRecursive Failed. provided a null path.");
            return;
        }
        File maybeDirectory = new File(baseDirectory, relativePath);
        deleteRecursive(maybeDirectory, logPrefix, logTag);
    }
}
