/*
 * Compiles the DaoGenerator source against the test class path, runs it in a separate JVM whose
 * working directory is a fresh temporary folder, and checks the greenDAO sources it writes there.
 * The process output goes to a log file, which becomes the assertion message if the exit code is
 * not 0. The checks cover the schema version in DaoMaster and, for four entities, both the entity
 * class file and its Dao class.
 */
package com.developer.homeinspecttech.data;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The stand-alone DaoGenerator (not part of the app build) writes the greenDAO sources under
 * ./app/src/main/java of its working directory.
 */
public class DaoGeneratorTest {

    @Test
    public void generatorWritesEntityAndDaoSources() throws Exception {
        Path work = Files.createTempDirectory("daogen");
        Path classes = Files.createDirectories(work.resolve("classes"));
        // greenDAO writes only into an existing source folder (the app module's).
        Files.createDirectories(work.resolve("app/src/main/java"));
        // The test class path is used both to compile and to run the generator, so it must hold
        // the greenDAO generator library.
        String classPath = System.getProperty("java.class.path");
        // The path is relative to the test's working directory, the module root.
        File source = new File("src/main/java/com/developer/homeinspecttech/dao/DaoGenerator.java");
        assertTrue(source.getAbsolutePath(), source.isFile());

        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // javac's run returns 0 on success, and the classes are written to the temporary classes
        // folder.
        assertEquals(0, javac.run(null, null, null, "-cp", classPath, "-d", classes.toString(), source.getPath()));

        // Output and errors go to log.txt; with the temporary folder as working directory,
        // ./app/src/main/java resolves to the folder created above.
        Process run = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", classes + File.pathSeparator + classPath, "com.developer.homeinspecttech.dao.DaoGenerator")
                .directory(work.toFile()).redirectErrorStream(true).redirectOutput(work.resolve("log.txt").toFile()).start();
        // Fails if the generator runs longer than two minutes.
        assertTrue("the generator ends", run.waitFor(120, TimeUnit.SECONDS));
        assertEquals(Files.readString(work.resolve("log.txt")), 0, run.exitValue());

        Path out = work.resolve("app/src/main/java/com/developer/homeinspecttech/dao/db");
        // The generated schema must be version 48.
        assertTrue(Files.readString(out.resolve("DaoMaster.java")).contains("SCHEMA_VERSION = 48"));
        for (String entity : new String[]{"Time_Clock_Task", "Inspection_Templates", "Copied_Template_Comment", "Location_Track_Detail"}) {
            assertTrue(entity, Files.isRegularFile(out.resolve(entity + ".java")));
            assertTrue(entity + "Dao", Files.readString(out.resolve(entity + "Dao.java")).contains("class " + entity + "Dao"));
        }
    }
}
