/*
 * Prepares an Android app's classes and resources so its tests can run on the plain JVM. main
 * drives the whole run in one fixed order. It unpacks every AAR, then patches the libraries'
 * resources and runs aapt over them together with the app's resources. It then turns aapt's R.txt
 * into one map keyed by "type/name", checks that map against the committed ids and patches it in
 * putBackLStar. Finally writeR splits it into one R class per library package. Each output tree is
 * removed with deleteTree before it is rebuilt, because copyTree does not overwrite existing
 * files.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (java tools/AndroidBuild.java AARS TEST_AARS TARGET):
 * unpacks the AARs (classes into target/classes, or target/test-classes for test-only ones), rewrites the
 * old support-library references of SmartRefreshLayout to AndroidX, compiles the resources with Debian's aapt
 * (ids pinned to the committed R.java through a generated public.xml), writes each library's R from the merged
 * table and the test_config.properties that Robolectric reads.
 */
public class AndroidBuild {
    /**
     * The pairs are applied in order with String.replace, so a specific entry must come before a
     * broader one that shares its prefix. If the general "android/support/v4/view/" came first,
     * ViewPager would end up in androidx/core/view/, and the v4/view/animation/ entry would never
     * match.
     */
    static final String[][] JETIFY = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };
    static final String APP_R = "src/main/java/com/example/txassistant/R.java";
    /**
     * Passed to aapt with -I so that references to android: attributes and styles resolve against
     * the framework table.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // The arguments are, in order: the main AAR folder, the test AAR folder and the build
        // output folder.
        Path aars = Paths.get(args[0]), testAars = Paths.get(args[1]), target = Paths.get(args[2]);
        Path unpacked = target.resolve("aar");
        Set<String> mainNames = list(aars).stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        List<Path> libs = new ArrayList<>();
        // Only the test folder is walked. An AAR counts as main only when a file with the same
        // name also sits in the main folder; an AAR found only in the main folder is never
        // unpacked.
        for (Path aar : list(testAars)) {
            String name = aar.getFileName().toString();
            boolean main = mainNames.contains(name);
            Path dir = unpacked.resolve(name.replace(".aar", ""));
            unzip(aar, dir);
            Path classesOut = target.resolve(main ? "classes" : "test-classes");
            boolean jetify = name.startsWith("refresh-");
            for (Path jar : jars(dir)) extractClasses(jar, classesOut, jetify);
            // Only main libraries take part in resource compilation and get an R class; test-only
            // AARs contribute classes alone.
            if (main) libs.add(dir);
        }
        for (Path lib : libs) fixResources(lib);

        // The app's resources with the ids of the committed R.java pinned.
        Path appRes = target.resolve("app-res");
        // Files.copy inside copyTree throws when the target already exists, so a rerun needs the
        // old copy removed first.
        deleteTree(appRes);
        copyTree(Paths.get("src/main/res"), appRes);
        Map<String, String> appIds = readCommittedR();
        StringBuilder pub = new StringBuilder("<resources>\n");
        // The key is split at its first '/'. For example, "layout/activity_main" with "0x7f0b001c"
        // becomes <public type="layout" name="activity_main" id="0x7f0b001c"/>.
        appIds.forEach((k, v) -> pub.append("  <public type=\"").append(k.substring(0, k.indexOf('/')))
                .append("\" name=\"").append(k.substring(k.indexOf('/') + 1)).append("\" id=\"").append(v).append("\"/>\n"));
        Files.createDirectories(appRes.resolve("values"));
        Files.writeString(appRes.resolve("values/public.xml"), pub.append("</resources>\n"));

        // aapt lets the first -S directory win on a name clash, so the app's own resources, listed
        // first, override library resources. --auto-add-overlay lets the later directories add
        // resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-A", "src/main/assets", "-S", appRes.toString()));
        for (Path lib : libs) if (Files.isDirectory(lib.resolve("res"))) { cmd.add("-S"); cmd.add(lib.resolve("res").toString()); }
        Path rTxtDir = target.resolve("r-txt"), rJavaTmp = target.resolve("r-aapt");
        Files.createDirectories(rTxtDir);
        Files.createDirectories(rJavaTmp);
        cmd.addAll(List.of("-I", FRAMEWORK, "-F", target.resolve("app.ap_").toString(),
                "-J", rJavaTmp.toString(), "--output-text-symbols", rTxtDir.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit from aapt stops the build before any stale R.txt could be read.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Merged symbol table: "type/name" -> line value.
        Map<String, String> merged = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxtDir.resolve("R.txt"))) {
            // The limit of 4 keeps an int[] line's whole "{ ... }" list in f[3]. For a plain int
            // line, f[3] is the hex id.
            String[] f = line.split(" ", 4);
            merged.put(f[1] + "/" + f[2], line);
        }
        List<String> wrong = new ArrayList<>();
        appIds.forEach((k, v) -> {
            // Committed style keys carry dots (see readCommittedR), while R.txt uses underscores.
            // The id comparison is plain text, so both sides must use the same lowercase
            // eight-digit hex form.
            String line = merged.get(k.replace('.', '_'));
            if (line == null || !line.split(" ", 4)[3].equals(v)) wrong.add(k + " " + v + " -> " + line);
        });
        if (!wrong.isEmpty()) throw new IllegalStateException("ids differ from R.java: " + wrong);

        // This must run before writeR, so that the generated R classes contain the re-inserted
        // entries and the shifted indexes.
        for (Path lib : libs) putBackLStar(lib, merged);

        Path rOut = target.resolve("generated-sources/r");
        // Removing the tree keeps R classes of packages that no longer appear from surviving into
        // a new build.
        deleteTree(rOut);
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Path lib : libs) {
            if (!Files.exists(lib.resolve("R.txt"))) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
            if (!m.find()) continue;
            Set<String> names = byPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>());
            for (String line : Files.readAllLines(lib.resolve("R.txt"))) {
                String[] f = line.split(" ", 4);
                // Only symbols present in the merged table are kept, and writeR takes their values
                // from that table rather than from the library's own R.txt. Each library's R
                // therefore matches the ids compiled into app.ap_. The length check skips blank
                // lines.
                if (f.length == 4 && merged.containsKey(f[1] + "/" + f[2])) names.add(f[1] + "/" + f[2]);
            }
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) writeR(rOut, e.getKey(), e.getValue(), merged);

        // The file goes under test-classes so that it lands on the test classpath. The paths are
        // absolute so that tests still find the manifest and app.ap_ from any working directory.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + target.resolve("app.ap_").toAbsolutePath()
                + "\nandroid_custom_package=com.example.txassistant\n");
    }

    /**
     * aapt1 doesn't know android:lStar (API 31), so fixResources hides it; the library code still reads it from its
     * styleables: put it back into each such styleable of the merged table, the array sorted by id, indexes to match.
     */
    static void putBackLStar(Path lib, Map<String, String> merged) throws IOException {
        if (!Files.exists(lib.resolve("R.txt"))) return;
        for (String line : Files.readAllLines(lib.resolve("R.txt"))) {
            Matcher m = Pattern.compile("int styleable (\\w+)_android_lStar \\d+").matcher(line);
            // The skip also covers a styleable that an earlier library has already patched,
            // because merged is updated in place; otherwise the id would be inserted twice.
            if (!m.matches() || merged.containsKey("styleable/" + m.group(1) + "_android_lStar")) continue;
            String name = m.group(1), arrayLine = merged.get("styleable/" + name);
            List<Long> old = new ArrayList<>();
            // Everything up to '{' and the closing '}' is stripped and each value is decoded. For
            // example, "int[] styleable X { 0x010101a5, 0x7f030027 }" gives [0x010101a5,
            // 0x7f030027].
            for (String v : arrayLine.replaceAll(".*\\{|\\}", "").trim().split(",\\s*")) old.add(Long.decode(v.trim()));
            List<Long> ids = new ArrayList<>(old);
            ids.add(0x01010647L);
            Collections.sort(ids);
            merged.put("styleable/" + name, "int[] styleable " + name + " { " + ids.stream()
                    .map(v -> String.format("0x%08x", v)).collect(Collectors.joining(", ")) + " }");
            for (Map.Entry<String, String> e : merged.entrySet()) {
                String[] f = e.getValue().split(" ", 4);
                if (f[0].equals("int") && f[1].equals("styleable") && f[2].startsWith(name + "_")) {
                    // Each index entry holds a position in the old array and is mapped through its
                    // id to the new position. In the example, after the constant is sorted in
                    // between the two ids, the 0x7f030027 entry moves from 1 to 2, 0x010101a5
                    // stays at 0, and the new _android_lStar entry gets 1.
                    e.setValue("int styleable " + f[2] + " " + ids.indexOf(old.get(Integer.parseInt(f[3]))));
                }
            }
            merged.put("styleable/" + name + "_android_lStar", "int styleable " + name + "_android_lStar " + ids.indexOf(0x01010647L));
        }
    }

    /** "type/name" -> id of every resource in the committed R.java (styleables left out). */
    static Map<String, String> readCommittedR() throws IOException {
        Map<String, String> ids = new LinkedHashMap<>(), styles = new HashMap<>();
        // Files.list is not recursive, so only files directly in res/values are scanned for style
        // names.
        for (Path f : list(Paths.get("src/main/res/values"))) {
            Matcher s = Pattern.compile("<style name=\"([^\"]+)\"").matcher(Files.readString(f));
            while (s.find()) styles.put(s.group(1).replace('.', '_'), s.group(1));
        }
        String type = null;
        for (String line : Files.readAllLines(Paths.get(APP_R))) {
            // The current nested class sets the type for the fields that follow it.
            Matcher c = Pattern.compile("class (\\w+) \\{").matcher(line);
            if (c.find()) type = c.group(1);
            // Only decimal literals match, so the committed R.java must write its ids in decimal.
            Matcher f = Pattern.compile("int (\\w+) = (\\d+);").matcher(line);
            if (f.find() && !"styleable".equals(type)) {
                // aapt's public.xml needs the real style name. For example, a field Theme_App =
                // 2131755009 becomes "style/Theme.App" -> "0x7f100001" when a values file declares
                // <style name="Theme.App">. A field with no matching style keeps its own name.
                String name = "style".equals(type) ? styles.getOrDefault(f.group(1), f.group(1)) : f.group(1);
                ids.put(type + "/" + name, String.format("0x%08x", Long.parseLong(f.group(2))));
            }
        }
        return ids;
    }

    static void writeR(Path out, String pkg, Set<String> names, Map<String, String> merged) throws IOException {
        // A TreeMap keeps the nested type classes in alphabetical order, so the output is the same
        // from run to run.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String n : names) {
            String[] f = merged.get(n).split(" ", 4);
            types.computeIfAbsent(f[1], k -> new StringBuilder()).append("        public static ")
                    .append(f[0].equals("int[]") ? "final int[] " + f[2] + " = " + f[3].replace("{ ", "{ ").trim() : "final int " + f[2] + " = " + f[3])
                    .append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((t, body) -> src.append("    public static final class ").append(t).append(" {\n").append(body).append("    }\n"));
        Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src.append("}\n"));
    }

    /** Rewrites what Debian's aapt1 can't read in a library's resources. */
    static void fixResources(Path lib) throws IOException {
        Path res = lib.resolve("res");
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                // The name of the parent folder decides which rules apply: values* folders get the
                // declaration rewrites, all other folders get the reference rewrite.
                String dir = f.getParent().getFileName().toString(), text = Files.readString(f), fixed = text;
                if (dir.startsWith("values")) {
                    // <id name=...> becomes the equivalent <item type="id"> form. The format
                    // attribute is dropped from redeclared android: attributes, in either
                    // attribute order. The lStar declaration is removed.
                    fixed = fixed.replaceAll("<id name=", "<item type=\"id\" name=")
                            .replaceAll("(<attr name=\"android:\\w+\") format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                            .replace("<attr name=\"android:lStar\"/>", "");
                } else {
                    // With "@+id/", aapt creates an id that is referenced but declared nowhere,
                    // instead of failing to resolve it.
                    fixed = fixed.replace("\"@id/", "\"@+id/");
                }
                // Files are rewritten only when something changed.
                if (!fixed.equals(text)) Files.writeString(f, fixed);
            }
        }
    }

    static void extractClasses(Path jar, Path out, boolean jetify) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Jar manifests and other META-INF files are left out of the class output.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                byte[] data = in.readAllBytes();
                if (jetify && e.getName().endsWith(".class")) data = jetify(data);
                // Files.write truncates, so when two jars hold the same path, the jar extracted
                // later wins.
                Path f = out.resolve(e.getName());
                Files.createDirectories(f.getParent());
                Files.write(f, data);
            }
        }
    }

    /** Rewrites the UTF-8 constants of a class file by the JETIFY prefixes. */
    static byte[] jetify(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());
        // This copies the minor and major version numbers unchanged.
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Constant pool entries are numbered from 1 to count-1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // DataInput's modified UTF-8 is the same encoding that class files use. Each
                    // entry carries its own length and the rest of the class refers to entries by
                    // index, so a rewritten string may change length safely. Descriptors are Utf8
                    // entries too, so "Landroid/support/v4/view/ViewCompat;" becomes
                    // "Landroidx/core/view/ViewCompat;".
                    String s = in.readUTF();
                    for (String[] m : JETIFY) s = s.replace(m[0], m[1]);
                    out.writeUTF(s);
                    break;
                // These tags carry four bytes: Integer, Float, the three ref kinds, NameAndType,
                // Dynamic and InvokeDynamic.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // Long and Double take two pool slots, so the slot after them is skipped.
                    i++;
                    break;
                case 15:
                    // A MethodHandle entry holds a one-byte kind followed by a two-byte index.
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default: // 7, 8, 16, 19, 20
                    out.writeShort(in.readUnsignedShort());
            }
        }
        // Once the pool has been copied, the rest of the class is copied unchanged.
        out.write(in.readAllBytes());
        return buf.toByteArray();
    }

    static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) jars.addAll(list(dir.resolve("libs")));
        return jars;
    }

    static List<Path> list(Path dir) throws IOException {
        // Sorting makes the order of jars, and with it which duplicate file wins, the same on
        // every run.
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        // The old folder is cleared so that files from an earlier version of the AAR don't linger.
        deleteTree(dir);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path f = dir.resolve(e.getName());
                Files.createDirectories(f.getParent());
                Files.write(f, in.readAllBytes());
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.collect(Collectors.toList())) {
                // Resolving through toString lets the relative path cross file systems. Files.walk
                // lists a directory before its contents, so parents exist before any file is
                // copied into them.
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t); else Files.copy(f, t);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits deeper paths before their parent directories, so each directory
            // is already empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
