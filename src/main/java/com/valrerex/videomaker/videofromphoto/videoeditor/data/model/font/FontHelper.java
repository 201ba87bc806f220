/*
 * Rebuilds FontContent entries for fonts already saved on the device by reading the folder layout.
 * getFontDownloaded walks the direct subfolders of a root folder through queryFolder2, which takes
 * the title and ids from each folder name and the file paths from the files inside.
 * getSizeFontDownload only counts root entries.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data.model.font;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FontHelper {

    public static List<FontContent> getFontDownloaded(File rootFolder) {
        ArrayList<FontContent> listRes = new ArrayList<>();

        // Any exception from the scan, such as a folder name without three parts, ends the scan
        // here, but the fonts collected before it are still returned.
        try {
            queryFolder2(rootFolder, listRes);
        } catch (Exception e) {
        }


        return listRes;
    }

    public static String getFontPathFile(FontContent fontContent) {
        return fontContent.getPathFile();
    }

    /**
     * Counts every entry directly inside rootFolder, files and folders alike, without the checks
     * in queryFolder2, so the count can differ from the size of getFontDownloaded's list. Returns
     * 0 if the folder cannot be listed.
     */
    public static int getSizeFontDownload(File rootFolder) {
        //lấy tổng số font download
        try {
            File[] folderRoot = rootFolder.listFiles();
            if (folderRoot == null) {
                return 0;
            }
            return folderRoot.length;

        } catch (Exception e) {
        }
        return 0;

    }

    private static void queryFolder2(File folder, List<FontContent> listRes) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                File[] f2 = f.listFiles();
                if (f2 == null) {
                    continue;
                }
                FontContent fontContent = new FontContent();
                fontContent.setDownload(true);
                fontContent.setPathFolderFont(f.getAbsolutePath());
                String fontName = f.getName();
                // folder name is expected as title_idCate_idContent
                String[] limitedPath = fontName.split("_");

                String title = limitedPath[0];
                int idCate = Integer.parseInt(limitedPath[1]);
                int idContent = Integer.parseInt(limitedPath[2]);

                for (File tmpF : f2) {

                    String name = tmpF.getName();

                    // The title, ids and timestamp are set only when a .ttf or .otf file is found.
                    // If there are several, the last one listed wins. A folder with none is still
                    // added, with a null title and an empty pathFile.
                    if (name.endsWith(".ttf") || name.endsWith(".otf")) {
                        String pathFile = tmpF.getAbsolutePath();
                        long lastUpdate = tmpF.lastModified();

                        fontContent.setTitle(title);
                        fontContent.setPathFile(pathFile);
                        fontContent.setLastUpdate(lastUpdate);
                        fontContent.setIdContent(idContent);
                        fontContent.setIdFontCate(idCate);

                    }

                    if (name.endsWith(".png")) {
                        String pathFileThumb = tmpF.getAbsolutePath();
                        fontContent.setPathFileThumbLocal(pathFileThumb);
                    }
                }
                listRes.add(fontContent);
            }
        }
    }

}
