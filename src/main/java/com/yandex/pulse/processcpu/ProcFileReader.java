/*
 * Reads the first line of a file inside dir; callers point dir at a /proc/<pid> directory before
 * calling readProcFile.
 */
package com.yandex.pulse.processcpu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;

public final class ProcFileReader {

    public static final File PROC_DIR;

    public File dir;

    static {
        PROC_DIR = new File("/proc");
    }

    public final String readProcFile(String filename) {
        File file = new File(dir, filename);
        String line;
        try (Reader reader = new FileReader(file)) {
            line = new BufferedReader(reader).readLine();
            return line;
        } catch (Exception e) {
            return null;
        }
    }
}
