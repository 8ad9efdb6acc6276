/*
 * Exercises dbg's static helpers under Robolectric: debug logging tagged with the caller, stack
 * printing, writing and reading files, timestamps, sleep and the Android check. Log output is read
 * back from ShadowLog by tag through messages(). Files are written in a TemporaryFolder, so each
 * test starts with an empty directory. dbg.debug is a static switch shared by all tests, and
 * debugOff turns it off after each test so that one test's logging does not reach the others.
 */
package gd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DbgTest {
    /**
     * Each caller name that dbg reports is this class name and a dot, followed by the method name
     * and "()".
     */
    private static final String HERE = "gd.DbgTest.";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void debugOff() {
        dbg.debug = false;
    }

    /**
     * Keeps only the message texts for one tag, in the order they were logged, so a whole sequence
     * can be compared with List.of.
     */
    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void traceNamesTheCaller() {
        String me = HERE + "traceNamesTheCaller()";
        dbg.d("quiet");
        dbg.d();
        // While debug is false, neither d(String) nor d() logs anything under the default tag.
        assertEquals(List.of(), messages("GDSDK_mobad"));
        dbg.debug = true;
        dbg.d("a");
        dbg.d();
        dbg.d(1, "b");
        dbg.d("c", 1);
        dbg.writeLog("e");
        dbg.d("mine", "f");
        // Each message is the calling method, then ", " and the text, while d() logs just the
        // caller. When an int is paired with a string, in either order, only the string appears.
        // When two strings are given, the first becomes the tag.
        assertEquals(List.of(me + ", a", me, me + ", b", me + ", c", me + ", e"),
                messages("GDSDK_mobad"));
        assertEquals(List.of(me + ", f"), messages("mine"));
        // Called straight from the test, this names the test method and not a dbg frame.
        assertEquals(me, dbg.getCallerMethodName());
    }

    @Test
    public void printStackStartsAtTheCaller() {
        dbg.printStack();
        String stack = messages("GDSDK_mobad").get(0);
        // The first line of the stack text is skipped, and the second must be the test method
        // behind "|--".
        assertEquals("|--" + HERE + "printStackStartsAtTheCaller()", stack.split("\n")[1]);
    }

    @Test
    public void logFilesAreWrittenAppendedAndReadBack() throws Exception {
        String path = new File(folder.getRoot(), "log.txt").getPath();
        // The two-argument form starts the file with "ab", and the true flag appends "cd".
        assertTrue(dbg.writeLog(path, "ab".getBytes()));
        assertTrue(dbg.writeLog(path, "cd".getBytes(), true));
        // Offset 1 and length 2 of "xefx" give "ef", which is appended, so the file reads
        // "abcdef".
        dbg.writeLog(path, "xefx".getBytes(), 1, 2, true);
        assertArrayEquals("abcdef".getBytes(), dbg.readFile(path));
        // false overwrites the file, and the string form ends each entry with a newline.
        dbg.writeLog(path, "line", false);
        dbg.writeLog(path, "next", true);
        assertEquals("line\nnext\n", dbg.readFileString(path));
    }

    @Test
    public void logFilesFailWithFalseOrNull() {
        // A directory path cannot be written as a file, and writeLog reports this with false.
        assertFalse(dbg.writeLog(folder.getRoot().getPath(), "x".getBytes()));
        String missing = new File(folder.getRoot(), "missing").getPath();
        assertNull(dbg.readFile(missing));
        assertNull(dbg.readFileString(missing));
    }

    @Test
    public void timestampsFollowThePattern() {
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            // 97445006 ms is one day (86400000) plus 3 h (10800000), 4 min (240000), 5 s (5000)
            // and 6 ms, which reads as below in UTC.
            assertEquals("1970-01-02 03:04:05.006", dbg.getTimestamp(97445006L, "yyyy-MM-dd HH:mm:ss.SSS"));
        } finally {
            // The default zone is shared by the whole JVM, so it is restored to keep other
            // timestamps unaffected.
            TimeZone.setDefault(zone);
        }
        // The no-argument form gives 14 digits with no separators, while getTimestampEx gives the
        // time of day to the millisecond.
        assertTrue(dbg.getTimestamp().matches("\\d{14}"));
        assertTrue(dbg.getTimestampEx().matches("\\d\\d:\\d\\d:\\d\\d\\.\\d{3}"));
    }

    @Test
    public void sleepWaitsAndIsAndroidLooksForSdcard() {
        long start = System.nanoTime();
        dbg.sleep(1);
        // sleep takes seconds, so sleep(1) must wait at least 1e9 ns.
        assertTrue(System.nanoTime() - start >= 1_000_000_000L);
        // isAndroid is expected to match whether /sdcard exists on the machine running the test.
        assertEquals(new File("/sdcard").exists(), dbg.isAndroid());
    }
}
