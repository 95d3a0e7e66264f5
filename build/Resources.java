/*
 * Prepares the Android resources for the build and for Robolectric. main walks the AAR folders and
 * calls unpack, and unpackJar for embedded jars, to lay out each library. It then builds one aapt
 * command line with a -S for each library res folder, plus --extra-packages naming the libraries
 * whose R.txt is non-empty. Once aapt succeeds, type ids 1 and 2 are exchanged in two places: in
 * the generated R text by a regex, and in the binary archive by swapPackage. swapPackage hands
 * resources.arsc to swapTable and compiled XML to swapXml, and both lean on swapValue,
 * swapReference and swapType. The test config is written last, pointing at the swapped archive.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Build step, run by Maven in generate-sources as {@code java build/Resources.java BASEDIR TARGET}.
 * Unpacks the AARs that maven-dependency-plugin copied to TARGET/aar (classes into
 * TARGET/classes, or TARGET/test-classes for test-only ones), compiles src/main/res and their res
 * with Debian's aapt into TARGET/resources.ap_, generates the libraries' R classes into
 * TARGET/generated-sources/r and writes Robolectric's test_config.properties.
 *
 * aapt v1 insists that attr is type 0x01, while R.java has anim there: src/main/res pins anim at
 * 0x02, and this step exchanges types 0x01 and 0x02 in the packaged resources and in the
 * generated R classes.
 */
public class Resources {

    /**
     * Framework resource package handed to aapt with -I, so references to android: resources
     * resolve; the build needs it at this fixed path.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Takes the first package attribute in a manifest; group 1 is the package name appended to
     * --extra-packages.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * Matches an id in generated R text whose type digit is 1 or 2: for 0x7f01002a, group 1 is "1"
     * and group 2 is "002a", and main rewrites it to 0x7f02002a.
     */
    static final Pattern SWAPPED_ID = Pattern.compile("0x7f0([12])([0-9a-f]{4})");

    public static void main(String[] args) throws Exception {
        // Both arguments are required; a missing one ends the run with
        // ArrayIndexOutOfBoundsException.
        Path base = Path.of(args[0]), target = Path.of(args[1]);
        Path unpacked = target.resolve("aar/unpacked"), generated = target.resolve("generated-sources/r");
        // Kept mutable so each library's -S and the --extra-packages pair can be appended;
        // src/main/res is always the first -S, ahead of every library's res.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", generated.toString(),
                "-F", target.resolve("resources.unswapped.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        StringBuilder packages = new StringBuilder();
        // Kept as a list so the test loop below can skip AARs that are already main dependencies.
        List<String> mainAars = list(target.resolve("aar/main"));
        for (String name : mainAars) {
            Path dir = unpacked.resolve(name);
            unpack(target.resolve("aar/main").resolve(name), dir, target.resolve("classes"));
            if (Files.isDirectory(dir.resolve("res"))) {
                aapt.add("-S");
                aapt.add(dir.resolve("res").toString());
            }
            // Only libraries whose R.txt exists and is non-empty contribute a package name; the
            // names reach aapt colon-separated, e.g. a.b:c.d.
            if (Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0) {
                Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                // The find result isn't checked, so a manifest without a package attribute makes
                // group(1) throw IllegalStateException and stops the build.
                m.find();
                packages.append(packages.length() == 0 ? "" : ":").append(m.group(1));
            }
        }
        // Test AARs also present in aar/main are skipped, so their classes aren't copied a second
        // time into test-classes; test-only libraries add no -S, so their resources stay out of
        // the package.
        for (String name : list(target.resolve("aar/test"))) {
            if (!mainAars.contains(name)) {
                unpack(target.resolve("aar/test").resolve(name), unpacked.resolve(name),
                        target.resolve("test-classes"));
            }
        }
        aapt.add("--extra-packages");
        aapt.add(packages.toString());

        // Clearing generated first keeps R classes of libraries dropped since the last run from
        // being compiled.
        deleteTree(generated);
        Files.createDirectories(generated);
        // inheritIO lets aapt's messages appear in the Maven log; a non-zero exit aborts with the
        // full command line, so the step can be rerun by hand.
        Process process = new ProcessBuilder(aapt).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", aapt));
        }
        // aapt also writes an R.java for the app's own package, and only the libraries' R classes
        // are kept here; Files.delete throws if the file is absent, so this path has to match the
        // manifest's package.
        Files.delete(generated.resolve("com/zalletor/app/R.java"));
        // Every remaining generated file is rewritten in place so its ids agree with the swapped
        // package written next; otherwise library R fields would give type 1 ids that the package
        // holds under type 2.
        try (Stream<Path> files = Files.walk(generated)) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                Files.writeString(file, SWAPPED_ID.matcher(Files.readString(file))
                        .replaceAll(m -> "0x7f0" + (m.group(1).equals("1") ? "2" : "1") + m.group(2)));
            }
        }
        // Reads the unswapped archive that aapt wrote and writes the swapped copy; the unswapped
        // one stays beside it.
        swapPackage(target.resolve("resources.unswapped.ap_"), target.resolve("resources.ap_"));

        // Robolectric looks this file up on the test classpath; it points at the main manifest,
        // the swapped resources.ap_ and the app's package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.zalletor.app\n");
    }

    /**
     * Returns the .aar file names in dir, sorted so aapt receives the -S folders in the same order
     * on every run; a missing dir gives an empty list rather than an error.
     */
    static List<String> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> files = Files.list(dir)) {
            return files.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar")).sorted().toList();
        }
    }

    /**
     * Unpacks an AAR's resources, manifest and R.txt to dir, and its classes to classes. Three
     * forms that aapt v1 refuses are rewritten in the library's XML: the {@code <id>} tag, a
     * format given to an android: attribute, and a reference to an id declared further on.
     */
    static void unpack(Path aar, Path dir, Path classes) throws IOException {
        // Clearing dir first keeps files from an earlier unpack of the same AAR out of the new
        // one; classes is not cleared, so class files there are only added or overwritten.
        deleteTree(dir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
                ZipEntry entry = e.nextElement();
                String name = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                // classes.jar and any jar under libs/ all feed the same classes directory.
                if (name.equals("classes.jar") || name.startsWith("libs/") && name.endsWith(".jar")) {
                    unpackJar(zip.getInputStream(entry), classes);
                } else if (name.startsWith("res/") || name.equals("AndroidManifest.xml") || name.equals("R.txt")) {
                    Path out = dir.resolve(name);
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(entry).readAllBytes();
                    // For example, <id name="x"/> becomes <item type="id" name="x"/>, <attr
                    // format="color" name="android:textColor" becomes <attr
                    // name="android:textColor", and "@id/x" becomes "@+id/x"; the attr rewrite
                    // only fires when format comes before name.
                    if (name.startsWith("res/") && name.endsWith(".xml")) {
                        data = new String(data, "UTF-8")
                                .replace("<id name=", "<item type=\"id\" name=")
                                .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]*)\"", "<attr name=\"$1\"")
                                .replace("\"@id/", "\"@+id/")
                                .getBytes("UTF-8");
                    }
                    // Non-XML resources, the manifest and R.txt are written byte for byte.
                    Files.write(out, data);
                }
            }
        }
    }

    static void unpackJar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry entry; (entry = jar.getNextEntry()) != null;) {
            // META-INF entries are skipped so the manifests and signature files of different jars
            // don't overwrite one another; any other name found in two jars ends with the later
            // jar's copy, since Files.write truncates.
            if (!entry.isDirectory() && !entry.getName().startsWith("META-INF/")) {
                Path out = classes.resolve(entry.getName());
                Files.createDirectories(out.getParent());
                // readAllBytes on a ZipInputStream stops at the end of the current entry.
                Files.write(out, jar.readAllBytes());
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (Stream<Path> files = Files.walk(dir)) {
                // Reverse path order puts children before their parents, e.g. a/b/c, a/b, a, so
                // each directory is already empty when it is deleted.
                for (Path p : files.sorted((a, b) -> b.compareTo(a)).toList()) {
                    Files.delete(p);
                }
            }
        }
    }

    /** Copies the packaged resources with types 0x01 and 0x02 exchanged in the table and in every compiled XML. */
    static void swapPackage(Path in, Path out) throws IOException {
        // Each entry is held whole in memory; ByteBuffer.wrap shares data's array, so the swaps
        // made through b change the bytes written below.
        try (ZipFile zip = new ZipFile(in.toFile());
             ZipOutputStream zipOut = new ZipOutputStream(Files.newOutputStream(out))) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
                ZipEntry entry = e.nextElement();
                byte[] data = zip.getInputStream(entry).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (entry.getName().equals("resources.arsc")) {
                    swapTable(b);
                } else if (entry.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) {
                    swapXml(b);
                }
                ZipEntry copy = new ZipEntry(entry.getName());
                // A STORED entry must carry its size and CRC before putNextEntry or
                // ZipOutputStream rejects it, and the CRC is recomputed because the bytes may have
                // changed; every other entry takes ZipOutputStream's default compression.
                if (entry.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setMethod(ZipEntry.STORED);
                    copy.setSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                zipOut.putNextEntry(copy);
                zipOut.write(data);
                zipOut.closeEntry();
            }
        }
    }

    static void swapTable(ByteBuffer b) {
        // Walks the top-level chunks after the table header: the short at +2 of a chunk is its
        // header size and the int at +4 its total size; only chunks of type 0x0200 are patched.
        for (int p = b.getShort(2); p < b.limit(); p += b.getInt(p + 4)) {
            if (b.getShort(p) != 0x0200) {
                continue;
            }
            // The type names are in type id order: exchange the first two, and drop the sorted flag.
            int typeStrings = p + b.getInt(p + 268);
            // The pool's header size, read at +2, locates its array of string offsets; index 0
            // holds the name of type 1 and index 1 that of type 2.
            int offsets = typeStrings + b.getShort(typeStrings + 2);
            int first = b.getInt(offsets);
            b.putInt(offsets, b.getInt(offsets + 4));
            b.putInt(offsets + 4, first);
            b.putInt(typeStrings + 16, b.getInt(typeStrings + 16) & ~1);

            // The child chunks of this 0x0200 chunk run from the end of its header to end, each
            // sized by its own int at +4.
            int end = p + b.getInt(p + 4);
            for (int c = p + b.getShort(p + 2); c < end; c += b.getInt(c + 4)) {
                short type = b.getShort(c);
                if (type == 0x0201 || type == 0x0202) {
                    // In 0x0201 and 0x0202 chunks, the byte at +8 holds the id that swapType
                    // exchanges, so a chunk of type 1 becomes type 2 and the reverse.
                    b.put(c + 8, (byte) swapType(b.get(c + 8)));
                }
                if (type != 0x0201) {
                    continue;
                }
                // Only 0x0201 chunks carry entries: their count is at +12, the start of the entry
                // data (relative to c) at +16, and the offsets array follows the chunk header.
                int count = b.getInt(c + 12), entries = c + b.getInt(c + 16);
                for (int i = 0; i < count; i++) {
                    int offset = b.getInt(c + b.getShort(c + 2) + 4 * i);
                    // An offset of -1 marks an index with no entry.
                    if (offset == -1) {
                        continue;
                    }
                    int entry = entries + offset, size = b.getShort(entry);
                    // With bit 0 of the short at entry+2 clear, a single value follows the entry's
                    // header at entry+size.
                    if ((b.getShort(entry + 2) & 1) == 0) {
                        swapValue(b, entry + size);
                        continue;
                    }
                    // Otherwise, the int at entry+8 is a reference, and the int at entry+12 counts
                    // 12-byte items starting at entry+size, each a 4-byte reference followed by a
                    // value.
                    swapReference(b, entry + 8);
                    for (int k = 0, map = entry + size; k < b.getInt(entry + 12); k++, map += 12) {
                        swapReference(b, map);
                        swapValue(b, map + 4);
                    }
                }
            }
        }
    }

    static void swapXml(ByteBuffer b) {
        // Same chunk walk as swapTable, starting after the document header.
        for (int c = b.getShort(2); c < b.limit(); c += b.getInt(c + 4)) {
            short type = b.getShort(c);
            int header = c + b.getShort(c + 2);
            if (type == 0x0180) {
                // Every int between the header and the chunk end is an id to swap.
                for (int at = header; at < c + b.getInt(c + 4); at += 4) {
                    swapReference(b, at);
                }
            } else if (type == 0x0102) {
                // These three shorts give where the attribute array starts, the stride of one
                // attribute and how many there are; each attribute's value sits 12 bytes into it.
                // With start 20 and size 20, attribute 1's value is at header+52.
                int start = b.getShort(header + 8), size = b.getShort(header + 10), count = b.getShort(header + 12);
                for (int i = 0; i < count; i++) {
                    swapValue(b, header + start + i * size + 12);
                }
            } else if (type == 0x0104) {
                // A 0x0104 chunk carries one value, 4 bytes past its header.
                swapValue(b, header + 4);
            }
        }
    }

    /** A Res_value of a reference or attribute type. */
    static void swapValue(ByteBuffer b, int value) {
        // The type byte is the fourth of the value; for the four listed types the data int at +4
        // is swapped, and any other type is left alone, so a plain number that looks like an id is
        // not changed.
        int dataType = b.get(value + 3);
        if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) {
            swapReference(b, value + 4);
        }
    }

    static void swapReference(ByteBuffer b, int at) {
        int id = b.getInt(at);
        // Only ids whose top byte is 0x7f are touched: 0x7f02000a becomes 0x7f01000a, while
        // 0x0101000a stays as it is.
        if (id >>> 24 == 0x7f) {
            b.putInt(at, (id & 0xff00ffff) | swapType((id >> 16) & 0xff) << 16);
        }
    }

    static int swapType(int type) {
        // Any type other than 1 or 2 maps to itself (3 stays 3), so callers can pass every type id
        // through it.
        return type == 1 ? 2 : type == 2 ? 1 : type;
    }
}
