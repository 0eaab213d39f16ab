/*
 * Small file-system helpers that report their outcome on standard output instead of throwing.
 */
package fr.quariria.np.core.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;

public class FileHelper {

    /**
     * Writes the bytes to the given path, replacing any existing file, and returns false after
     * printing the stack trace if opening or writing fails.
     */
    public static boolean createFile(byte[] imageBytes, String fileName) {
        try (FileOutputStream fos = new FileOutputStream(fileName)) {
            fos.write(imageBytes);
            System.out.println("Fichier " + fileName + " créé avec succès !");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String createDirectory(Path path) {
        File directory = path.toFile();
        if (!directory.exists()) {
            if (directory.mkdirs())
                System.out.println("Le répertoire " + directory.getAbsolutePath() + " a été créé avec succès.");
            else
                System.out.println("Impossible de créer le répertoire " + directory.getAbsolutePath() + ".");
        }

        // The absolute path is returned whether the directory already existed, was created or
        // could not be created.
        return directory.getAbsolutePath();
    }

}
