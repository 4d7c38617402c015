/*
 * Checks the source tree against the generated build classes. Each field in R's nested classes
 * must match a PNG or XML file under res, or an element in values.xml. The manifest must state
 * BuildConfig's package, versionCode and versionName.
 */
package com.jallator.onrecharge;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class AppTest {
    static String read(String path) throws Exception {
        // The path is relative to the working directory, so the tests only find files when run
        // from the module root.
        return Files.readString(Path.of("src/main", path));
    }

    @Test
    public void eachIdNamesAShippedResource() throws Exception {
        // R field names use underscores where resource names have dots, so dots are swapped before
        // matching.
        String values = read("res/values/values.xml").replace('.', '_');
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "/" + field.getName();
                File file = new File("src/main/res/" + name);
                // For example, string/app_name falls back to searching for `<string
                // name="app_name"`.
                assertTrue(name, new File(file + ".png").exists() || new File(file + ".xml").exists()
                        || values.contains("<" + name.replace("/", " name=\"") + "\""));
            }
        }
    }

    @Test
    public void manifestDescribesTheBuild() throws Exception {
        String manifest = read("AndroidManifest.xml");
        assertTrue(manifest.contains("package=\"" + BuildConfig.APPLICATION_ID + "\""));
        assertTrue(manifest.contains("android:versionCode=\"" + BuildConfig.VERSION_CODE + "\""));
        assertTrue(manifest.contains("android:versionName=\"" + BuildConfig.VERSION_NAME + "\""));
    }
}
