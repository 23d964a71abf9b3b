// Android resource/AAR step for a plain-Maven Android build (no Gradle, no Android SDK).
// Run by exec-maven-plugin as a single-file Java program:  java buildtools/AndroidRes.java --key value ...
//
//  1. unpacks every AAR listed (Maven class-path format, in Maven's resolution order) and copies the classes of
//     classes.jar + libs/*.jar into the main (or, for test-only AARs, the test) output directory; classes still
//     built against the old support library get their android.support names renamed to AndroidX (a small Jetifier),
//  2. rewrites AAR resources that aapt v1 (Debian "aapt", Android 10) cannot read: <id> tags, format on android:
//     attrs in styleables, @id forward references, fractions in <dimen>, <macro>s, android attrs newer than
//     framework-res.apk (API 29) -> app stand-in attrs "android_X" (keeps Styleable_android_X indices valid),
//  3. runs aapt once over app res + all AAR res (app first = highest priority, libraries as overlays,
//     -v30+ folders left out), producing the binary resource apk and R.txt,
//  4. if res/values/public.xml pins attr at a type id other than 0x01 (aapt2 layout, e.g. 0x7f04xxxx),
//     builds with the two type ids swapped (aapt v1 insists attr is type 0x01) and swaps them back in
//     resources.arsc and every compiled XML of the apk, and in R.txt,
//  5. writes R.java for the app package and for every AAR package with a non-empty R.txt (values from the app),
//  6. writes com/android/tools/test_config.properties (the keys Robolectric 4.18.1 reads) into test-classes.
// Options: --verbose true, --sanitize-app-res true (apply 2. to a copy of the app's res too, e.g. for a res
// folder decoded from an APK), --max-res-version N (default 29), --package P (R package if not the manifest's).
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs the whole Android resource step from main, in a fixed order. It parses paired options and
 * returns early when the SHA-256 stamp of the inputs matches. Otherwise it unpacks the AARs,
 * rewrites their XML for aapt v1, runs aapt, and can swap two type ids afterwards. Last, it writes
 * the R sources and the test config. The static sets jetified and newerAndroidAttrs are filled
 * while unpacking and sanitizing, and main reads them later, so sanitize must run before the
 * compat-res file is written. The binary rewrite (rewriteApk, rewriteArsc, rewritePackage,
 * rewriteTypeChunk, rewriteXml) and swapIdsInText take the same pair of type ids, which keeps
 * R.txt and the apk in agreement.
 */
public class AndroidRes {
    /**
     * Filled from the command line with leading dashes stripped; req throws for a required key
     * that is absent, while optional keys fall back to defaults where they are read.
     */
    static Map<String, String> opt = new HashMap<>();
    /**
     * Each line is a path relative to its output directory, and the next run deletes those paths
     * before extracting again.
     */
    static final String EXTRACTED = ".aar-extracted-files"; // list of files this step put into an output dir
    /**
     * Set once from --verbose; it enables the extra log lines and makes run print aapt's output
     * even when aapt succeeds.
     */
    static boolean verbose;

    public static void main(String[] args) throws Exception {
        // Arguments are read in pairs, so an odd trailing argument is ignored and a repeated key
        // keeps its last value; for example, --out target/res --verbose true gives
        // {out=target/res, verbose=true}.
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        verbose = Boolean.parseBoolean(opt.getOrDefault("verbose", "false"));
        Path out = Paths.get(req("out"));
        Path manifest = Paths.get(req("manifest"));
        Path appRes = Paths.get(req("res"));
        Path assets = Paths.get(opt.getOrDefault("assets", "src/main/assets"));
        Path classes = Paths.get(req("classes"));
        Path testClasses = Paths.get(req("test-classes"));
        Path rSrc = Paths.get(req("r-src"));
        String aapt = opt.getOrDefault("aapt", "/usr/bin/aapt");
        String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
        String customPackage = opt.get("package");

        for (String f : List.of(aapt, framework))
            if (!Files.exists(Paths.get(f))) throw new IllegalStateException(f + " is missing: run scripts/install-build-deps.sh (Debian packages aapt, android-framework-res)");
        // Each list file holds one class-path string; a null option or a missing file gives an
        // empty list.
        List<Path> mainAars = readList(opt.get("aars"));
        List<Path> testAars = new ArrayList<>(readList(opt.get("test-aars")));
        testAars.removeAll(mainAars); // the test list holds every AAR; keep the test-only ones

        // ---- up-to-date check --------------------------------------------------------------------------
        String stamp = fingerprint(mainAars, testAars, manifest, appRes, assets, opt.get("tool"), aapt, framework,
                customPackage, opt.getOrDefault("max-res-version", "29"), opt.getOrDefault("sanitize-app-res", "false"));
        Path stampFile = out.resolve("stamp");
        Path apk = out.resolve("resources.ap_");
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        // Skips only when the fingerprint matches and every output later build steps read still
        // exists, so deleting the R sources or the config forces a full run even with unchanged
        // inputs.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(apk)
                && Files.exists(classes.resolve(EXTRACTED)) && Files.exists(rSrc) && Files.exists(cfg)) {
            log("android resources up to date");
            return;
        }
        // Both output trees are wiped so that res directories and R.java files for AARs no longer
        // in the lists do not survive into this build.
        deleteTree(out);
        deleteTree(rSrc);
        Files.createDirectories(out);

        // ---- 1. unpack AARs ------------------------------------------------------------------------------
        // classes extracted by an earlier run (e.g. of another library version) are removed first
        for (Path dir : List.of(classes, testClasses)) {
            // Normalized absolute paths make the startsWith check below compare like with like.
            Path base = dir.toAbsolutePath().normalize(), list = base.resolve(EXTRACTED);
            if (!Files.exists(list)) continue;
            for (String f : Files.readAllLines(list)) {
                // Only relative entries are acted on; blank lines and absolute paths in the list
                // are ignored.
                if (f.isBlank() || Paths.get(f).isAbsolute()) continue;
                Path p = base.resolve(f).normalize();
                if (p.startsWith(base) && !p.equals(base)) Files.deleteIfExists(p); // never outside the output dir
            }
        }
        List<Lib> libs = new ArrayList<>();
        // TreeSets keep the recorded names sorted and free of duplicates, so a class shipped by
        // two AARs is listed once.
        Set<String> mainFiles = new TreeSet<>(), testFiles = new TreeSet<>();
        // Only main AARs become Lib entries; test-only AARs contribute classes but take no part in
        // resource linking or R generation.
        for (Path aar : mainAars) libs.add(unpack(aar, out.resolve("aar"), classes, mainFiles));
        for (Path aar : testAars) unpack(aar, out.resolve("aar-test"), testClasses, testFiles);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        // Written after all AARs are unpacked, so the cleanup on the next run sees every file this
        // run created.
        Files.write(classes.resolve(EXTRACTED), mainFiles);
        if (!jetified.isEmpty()) log("jetified %d classes (support library -> AndroidX names)", jetified.size());
        Files.write(testClasses.resolve(EXTRACTED), testFiles);

        // ---- 2. make AAR resources digestible for aapt v1 -----------------------------------------------
        Set<String> frameworkAttrs = frameworkAttrs(aapt, framework, out);
        Map<String, String> macros = collectMacros(libs); // aapt2 <macro>s (material 1.7+), inlined below
        // Rewrites touch only the extracted copies under out, never the AAR files.
        for (Lib l : libs) if (Files.isDirectory(l.res)) sanitize(l.res, frameworkAttrs, macros);
        // ---- 3. app resources (+ public.xml type swap) -----------------------------------------------------
        int[] swap = null;
        Path resForAapt = appRes;
        Path publicXml = appRes.resolve("values/public.xml");
        if (Files.exists(publicXml)) {
            String pub = Files.readString(publicXml);
            Integer attrType = null;
            // Scans public tags in document order and stops at the first one whose type is attr;
            // the type id is the second byte of its id, so 0x7f040001 >> 16 is 0x7f04, and masking
            // with 0xff gives 0x04, making swap {1, 4}.
            Matcher m = Pattern.compile("<public\\b[^>]*>").matcher(pub);
            while (m.find()) {
                String tag = m.group();
                if ("attr".equals(attrOf(tag, "type"))) {
                    attrType = (int) ((Long.decode(attrOf(tag, "id")) >> 16) & 0xff);
                    break;
                }
            }
            // An attr type of 0x01 already fits aapt v1, so no swap is needed.
            if (attrType != null && attrType != 1) {
                swap = new int[]{1, attrType};
                log("public.xml pins attr at type 0x%02x: building with types 0x01/0x%02x swapped", attrType, attrType);
            }
        }
        boolean sanitizeApp = Boolean.parseBoolean(opt.getOrDefault("sanitize-app-res", "false"));
        // The app res is copied only when it must change, so the source tree is never edited;
        // otherwise aapt reads appRes directly.
        if ((swap != null || sanitizeApp) && Files.isDirectory(appRes)) {
            resForAapt = out.resolve("app-res");
            copyTree(appRes, resForAapt);
            if (sanitizeApp) sanitize(resForAapt, frameworkAttrs, macros);
            // The copy's public.xml is rebuilt from the original file with the two types
            // exchanged, so aapt sees attr pinned at 0x01.
            if (swap != null)
                Files.writeString(resForAapt.resolve("values/public.xml"), swapPublicXml(Files.readString(publicXml), swap[0], swap[1]));
        }

        Path compatRes = out.resolve("compat-res");
        if (!newerAndroidAttrs.isEmpty()) {
            Files.createDirectories(compatRes.resolve("values"));
            Files.writeString(compatRes.resolve("values/android_newer_attrs.xml"), "<resources>\n"
                    + newerAndroidAttrs.stream().map(a -> "    <attr name=\"android_" + a + "\"/>\n").collect(Collectors.joining())
                    + "</resources>\n");
            log("stand-ins for android attrs newer than framework-res.apk: %s", newerAndroidAttrs);
        }

        // ---- 4. aapt ---------------------------------------------------------------------------------------
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework, "-F", apk.toString(),
                "-m", "-J", out.resolve("aapt-r").toString(), // -J is needed for R.txt; its R.java is not used
                "--output-text-symbols", out.toString()));
        // aapt needs the -J directory to exist before it writes into it.
        Files.createDirectories(out.resolve("aapt-r"));
        if (Files.isDirectory(resForAapt)) { cmd.add("-S"); cmd.add(resForAapt.toString()); }
        for (Lib l : libs) if (Files.isDirectory(l.res)) { cmd.add("-S"); cmd.add(l.res.toString()); }
        if (Files.isDirectory(compatRes)) { cmd.add("-S"); cmd.add(compatRes.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // Library assets follow the app's own assets in the same resolution order as their res
        // dirs.
        for (Lib l : libs) if (Files.isDirectory(l.dir.resolve("assets"))) { cmd.add("-A"); cmd.add(l.dir.resolve("assets").toString()); }
        if (customPackage != null) { cmd.add("--custom-package"); cmd.add(customPackage); }
        // framework-res.apk is API 29: resources in -v30+ folders may name newer framework resources
        // (e.g. material's values-v31 -> @android:color/system_neutral1_1000); leave them out
        cmd.add("--max-res-version"); cmd.add(opt.getOrDefault("max-res-version", "29"));
        // run throws on a nonzero exit, so the steps below never read a partial R.txt.
        run(cmd);

        // ---- 5. swap type ids back in the binary resources ---------------------------------------------------
        Path rTxt = out.resolve("R.txt");
        // The apk and R.txt are swapped back with the same pair, so the R values match the ids
        // stored in resources.arsc.
        if (swap != null) {
            rewriteApk(apk, swap[0], swap[1]);
            Files.writeString(rTxt, swapIdsInText(Files.readString(rTxt), swap[0], swap[1]));
        }

        // ---- 6. R classes ------------------------------------------------------------------------------------
        String appPackage = customPackage != null ? customPackage : manifestPackage(manifest);
        List<String> appSymbols = Files.readAllLines(rTxt);
        Map<String, String> values = new HashMap<>();
        // Keyed by "type name", so library symbols written with their own build-time ids take the
        // app's final values; "int attr colorPrimary 0x7f010005" maps "attr colorPrimary" to
        // 0x7f010005.
        for (String line : appSymbols) { String[] p = symbol(line); if (p != null) values.put(p[1] + " " + p[2], p[3]); }
        writeR(rSrc, appPackage, appSymbols, values);
        // done starts with the app package, so a library with that package is skipped, and add
        // returns false for a package seen before, so each package gets one R.java.
        Set<String> done = new HashSet<>(Set.of(appPackage));
        for (Lib l : libs) {
            if (l.pkg == null || !Files.exists(l.rTxt) || !done.add(l.pkg)) continue;
            // Blank lines are dropped first, so an R.txt that holds only whitespace counts as
            // empty and produces no class.
            List<String> lines = Files.readAllLines(l.rTxt).stream().filter(s -> !s.isBlank()).toList();
            if (!lines.isEmpty()) writeR(rSrc, l.pkg, lines, values);
        }

        // ---- 7. Robolectric test config -----------------------------------------------------------------------
        Files.createDirectories(cfg.getParent());
        // The paths are written as absolute paths, so the values stay valid when read from another
        // working directory.
        Files.writeString(cfg, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n");
        // The stamp is written last, so if any step above throws, no matching stamp exists and the
        // next run repeats everything.
        Files.writeString(stampFile, stamp);
        log("android resources: %d AARs (%d test-only), R for %d packages", mainAars.size(), testAars.size(), done.size());
    }

    // ===================================================================================================
    record Lib(String name, Path dir, Path res, Path rTxt, String pkg) {}

    /**
     * Extracts one AAR, writing res/, assets/, R.txt and the manifest under root/name, and
     * buffering the jars in memory. The classes from those jars go into classesOut only after the
     * whole archive has been read. An entry whose normalized path would leave the target directory
     * is skipped. The returned pkg is the manifest's package, or null when there is no manifest,
     * and a null pkg later excludes the library from R generation. Two AARs with the same file
     * name share one directory.
     */
    static Lib unpack(Path aar, Path root, Path classesOut, Set<String> extracted) throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = root.resolve(name);
        Files.createDirectories(dir);
        List<byte[]> jars = new ArrayList<>();
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                String n = e.getName();
                byte[] data = zin.readAllBytes();
                // Jars are kept as byte arrays because a ZipInputStream cannot be reopened on a
                // nested entry.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) { jars.add(data); continue; }
                // Any other AAR entry is discarded.
                if (!(n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml") || n.startsWith("assets/"))) continue;
                Path f = dir.resolve(n).normalize();
                if (!f.startsWith(dir)) continue;
                Files.createDirectories(f.getParent());
                Files.write(f, data);
            }
        }
        for (byte[] jar : jars) extractClasses(jar, classesOut, extracted);
        Path mf = dir.resolve("AndroidManifest.xml");
        return new Lib(name, dir, dir.resolve("res"), dir.resolve("R.txt"), Files.exists(mf) ? manifestPackage(mf) : null);
    }

    /**
     * Copies every class file and the META-INF entries it keeps from one jar into outDir, adding
     * each name to extracted. A later jar writing the same name overwrites the earlier file. Class
     * files outside android/support/ that contain the support prefix anywhere in their bytes go
     * through jetify before they are written.
     */
    static void extractClasses(byte[] jar, Path outDir, Set<String> extracted) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.endsWith("module-info.class")) continue;
                // keep Kotlin module files (needed to see top-level/extension functions) and services
                if (n.startsWith("META-INF/") && !(n.endsWith(".kotlin_module") || n.startsWith("META-INF/services/"))) continue;
                Path f = outDir.resolve(n).normalize();
                if (!f.startsWith(outDir)) continue;
                Files.createDirectories(f.getParent());
                byte[] data = zin.readAllBytes();
                // androidx.core itself keeps a few AIDL shims in android/support/v4/...: those stay as they are
                if (n.endsWith(".class") && !n.startsWith("android/support/") && contains(data, SUPPORT)) data = jetify(data, n);
                Files.write(f, data);
                extracted.add(n);
            }
        }
    }

    // ---- a small "Jetifier": AARs still built against the old support library (e.g. SmartRefreshLayout 2.x on
    // Maven Central) get their class references renamed to AndroidX in the constant pool, as Gradle's Jetifier does
    static final byte[] SUPPORT = "android/support/".getBytes(StandardCharsets.US_ASCII);
    /**
     * Prefix pairs tried in order by jetify; the first matching prefix wins and the rest of the
     * name is kept, so android/support/v4/view/NestedScrollingChild2 becomes
     * androidx/core/view/NestedScrollingChild2 and android/support/v4/app/FragmentActivity becomes
     * androidx/fragment/app/FragmentActivity.
     */
    static final String[][] JETIFIER = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/TabLayout", "com/google/android/material/tabs/TabLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/content/res/ResourcesCompat", "androidx/core/content/res/ResourcesCompat"},
        {"android/support/v4/graphics/ColorUtils", "androidx/core/graphics/ColorUtils"},
        {"android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling"},
        {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/view/MotionEventCompat", "androidx/core/view/MotionEventCompat"},
        {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v4/widget/SwipeRefreshLayout", "androidx/swiperefreshlayout/widget/SwipeRefreshLayout"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
        {"android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity"},
    };
    /**
     * Names of the class files in which at least one rename happened; main logs only their count.
     */
    static final Set<String> jetified = new TreeSet<>();
    /**
     * Matches a name run such as the one inside Landroid/support/v4/view/ViewCompat; and stops at
     * ';', so each name in a method descriptor is replaced on its own.
     */
    static final Pattern SUPPORT_NAME = Pattern.compile("android/support/[A-Za-z0-9_/$]+");

    /**
     * Plain sliding-window search that returns on the first full match; when what is longer than
     * data, the loop never runs and the result is false.
     */
    static boolean contains(byte[] data, byte[] what) {
        outer:
        for (int i = 0; i + what.length <= data.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return true;
        }
        return false;
    }

    /**
     * Rewrites only the constant pool of a class file, copying each entry with its tag. Utf8
     * entries (tag 1) have each support-library name replaced using JETIFIER. Every other part of
     * the class refers to strings by pool index, so a change in string length breaks no reference,
     * and everything after the pool is copied byte for byte. A name with no known mapping is left
     * as it is.
     */
    static byte[] jetify(byte[] cls, String name) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream bout = new ByteArrayOutputStream(cls.length + 256);
        DataOutputStream out = new DataOutputStream(bout);
        out.writeInt(in.readInt());     // magic
        out.writeInt(in.readInt());     // minor, major
        // The stored count is one more than the number of entries, and index 0 is unused, so the
        // loop starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // readUTF and writeUTF use a two-byte length prefix with modified UTF-8, the same
                // encoding the class file format uses for Utf8 entries.
                case 1 -> out.writeUTF(replaceAll(SUPPORT_NAME, in.readUTF(), s -> {
                    for (String[] m : JETIFIER) if (s.startsWith(m[0])) { jetified.add(name); return m[1] + s.substring(m[0].length()); }
                    if (verbose) log("jetify: no AndroidX name known for %s (in %s)", s, name);
                    return s;
                }));
                // Each of these tags (Class, String, MethodType, Module, Package) is followed by a
                // single u2 index.
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                // MethodHandle carries a u1 reference kind, then a u2 index.
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                // Each of these tags carries four bytes: Integer, Float, the three member refs,
                // NameAndType, Dynamic and InvokeDynamic.
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                // Long and Double take two pool slots, so i skips the unusable slot that follows.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                // The length of an unknown entry cannot be known, so the rest of the pool could
                // not be walked.
                default -> throw new IOException("bad constant pool tag " + tag + " in " + name);
            }
        }
        in.transferTo(out);             // the rest refers to the constant pool by index only
        out.flush();
        return bout.toByteArray();
    }

    // ---- aapt v1 compatibility rewrites for AAR resources ------------------------------------------------
    static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)\\s*(/>|>\\s*</id>)");
    /**
     * Gathered across every sanitize call, so app and library names merge; TreeSet order makes the
     * compat file stable.
     */
    static final Set<String> newerAndroidAttrs = new TreeSet<>();
    /**
     * Matches only a dimen whose whole body is a number followed by % or %p, such as 30%p; 16dp
     * does not match and stays a normal dimen.
     */
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen(\\s[^>]*)>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    static final Pattern ANDROID_ATTR_DECL = Pattern.compile("\\s*<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>");
    /**
     * Leading whitespace is part of the match, so dropping an item also drops its indentation;
     * DOTALL lets the item body span lines.
     */
    static final Pattern ANDROID_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>.*?</item>", Pattern.DOTALL);
    /**
     * Matches a whole attribute including the whitespace before it, so a removed attribute leaves
     * no gap.
     */
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");

    /**
     * Captures the name and body; the leading whitespace is included so that removing a definition
     * leaves no empty indented line.
     */
    static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /**
     * Gathers macro definitions from the values* folders of all libraries into one map; when a
     * name is defined twice, the definition read last wins. It then replaces references inside the
     * macro bodies for ten passes, which resolves chains of up to ten links. A reference to an
     * unknown macro stays as literal text.
     */
    static Map<String, String> collectMacros(List<Lib> libs) throws IOException {
        Map<String, String> macros = new HashMap<>();
        for (Lib l : libs) {
            if (!Files.isDirectory(l.res)) continue;
            try (Stream<Path> s = Files.walk(l.res)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).toList()) {
                    Matcher m = MACRO.matcher(Files.readString(f));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        for (int round = 0; round < 10; round++) // macros may name other macros
            for (var e : macros.entrySet()) e.setValue(replaceAll(MACRO_REF, e.getValue(), r -> macros.getOrDefault(r.substring(7), r)));
        return macros;
    }

    /**
     * Rewrites the XML files under res in place, skipping folders whose names start with raw,
     * since their XML is not compiled. Macros are inlined in every other file. values* folders get
     * tag-level rewrites, and the other folders get id and android-attribute rewrites. A file is
     * written back only when its text changed.
     */
    static void sanitize(Path res, Set<String> fwAttrs, Map<String, String> macros) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).toList(); }
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            if (dir.startsWith("raw")) continue;
            String t = Files.readString(f, StandardCharsets.UTF_8), o = t;
            if (!macros.isEmpty()) {
                // Definitions are removed from every file once collected, and each reference is
                // replaced by its body; a reference to no known macro stays.
                t = MACRO.matcher(t).replaceAll("");
                t = replaceAll(MACRO_REF, t, r -> macros.getOrDefault(r.substring(7), r));
            }
            if (dir.startsWith("values")) {
                // aapt2 shorthand <id name="x"/>  ->  <item type="id" name="x"/>
                t = ID_TAG.matcher(t).replaceAll("<item type=\"id\"$1/>");
                // aapt2 accepts a fraction as a dimen value (<dimen name="x">30%</dimen>); aapt v1 wants the format said
                t = DIMEN_FRACTION.matcher(t).replaceAll("<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
                // <attr name="android:x" format="..."/> inside a styleable: aapt v1 reads it as a redefinition
                t = replaceAll(ATTR_TAG, t, m -> m.contains("name=\"android:") ? m.replaceAll("\\s+format=\"[^\"]*\"", "") : m);
                // android attrs newer than framework-res.apk (API 29), e.g. android:lStar of core 1.7+:
                // in a styleable, stand in an app attr "android_X" so that the R field (Styleable_android_X) and its
                // index stay valid (the item then never has a value); in styles, drop the item
                t = replaceAll(ANDROID_ATTR_DECL, t, m -> {
                    // keep returns true for names found in framework-res.apk, and those
                    // declarations stay untouched.
                    if (keep(m, ANDROID_ATTR_DECL, fwAttrs)) return m;
                    // replaceAll hands over only the matched text, so the name is extracted again
                    // by matching the same pattern on it.
                    Matcher a = ANDROID_ATTR_DECL.matcher(m); a.find();
                    newerAndroidAttrs.add(a.group(1));
                    // Example: <attr name="android:lStar"/> becomes <attr name="android_lStar"/>,
                    // and lStar is recorded for the compat-res declarations.
                    return m.replace("android:" + a.group(1), "android_" + a.group(1));
                });
                t = replaceAll(ANDROID_ITEM, t, m -> keep(m, ANDROID_ITEM, fwAttrs) ? m : "");
            } else {
                // aapt2 allows forward references @id/x to ids created later with @+id/x; aapt v1 does not
                t = t.replace("=\"@id/", "=\"@+id/");
                // An android: attribute on a layout or drawable element is removed entirely when
                // framework-res.apk does not define it.
                t = replaceAll(ANDROID_XML_ATTR, t, m -> keep(m, ANDROID_XML_ATTR, fwAttrs) ? m : "");
            }
            if (!t.equals(o)) { Files.writeString(f, t, StandardCharsets.UTF_8); if (verbose) log("rewrote %s", f); }
        }
    }

    /**
     * Matches p again on the text already matched to get group 1; text that does not match is
     * kept, and otherwise the result says whether the name is a framework attribute.
     */
    static boolean keep(String match, Pattern p, Set<String> fwAttrs) {
        Matcher m = p.matcher(match);
        if (!m.find()) return true;
        boolean k = fwAttrs.contains(m.group(1));
        if (!k && verbose) log("android:%s is not in framework-res.apk", m.group(1));
        return k;
    }

    /**
     * Works like Matcher.replaceAll but takes a function over the matched text; quoteReplacement
     * makes $ and backslash in the result literal, which matters for inner-class names such as
     * Foo$Bar.
     */
    static String replaceAll(Pattern p, String s, java.util.function.UnaryOperator<String> f) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m.group())));
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Lists the attr names of framework-res.apk by running aapt dump resources and keeping the
     * spec lines with ids 0x0101xxxx, that is, package 0x01 and type 0x01. The names are also
     * written to framework-attrs.txt in out. The whole output is read before waitFor. It throws
     * when aapt exits nonzero or when no line matched.
     */
    static Set<String> frameworkAttrs(String aapt, String framework, Path out) throws Exception {
        Path f = out.resolve("framework-attrs.txt");
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
        Set<String> names = new TreeSet<>();
        Pattern spec = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/(\\S+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) { Matcher m = spec.matcher(line); if (m.find()) names.add(m.group(1)); }
        }
        if (p.waitFor() != 0 || names.isEmpty()) throw new IllegalStateException("cannot list attrs of " + framework);
        Files.write(f, names);
        return names;
    }

    // ---- public.xml / R.txt type-id swap ---------------------------------------------------------------------
    static int swapId(int id, int a, int b) {
        // Only ids of the app package 0x7f change; framework ids such as 0x0101xxxx pass through
        // unchanged.
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >>> 16) & 0xff;
        // With a=1 and b=4, 0x7f010005 becomes 0x7f040005 and 0x7f040005 becomes 0x7f010005; the
        // package byte and the entry index are kept.
        if (t == a) return (id & 0xff00ffff) | (b << 16);
        if (t == b) return (id & 0xff00ffff) | (a << 16);
        return id;
    }

    /**
     * Every 0x7f literal with six hex digits is rewritten as lowercase, zero-padded hex, including
     * the elements of styleable arrays; 0x7F010005 comes back as 0x7f040005 for a=1, b=4.
     */
    static String swapIdsInText(String s, int a, int b) {
        return replaceAll(Pattern.compile("0x7f[0-9a-fA-F]{6}"), s,
                m -> String.format("0x%08x", swapId((int) Long.parseLong(m.substring(2), 16), a, b)));
    }

    /**
     * The ids in public.xml are plain hex text, so the same textual swap is applied to them.
     */
    static String swapPublicXml(String s, int a, int b) { return swapIdsInText(s, a, b); }

    // ---- binary resource rewriting (resources.arsc + compiled XML) ------------------------------------------------
    static void rewriteApk(Path apk, int a, int b) throws IOException {
        // The new apk is built in a sibling temp file and then moved over the original, so a
        // failure while writing leaves the previous apk in place.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile zf = new ZipFile(apk.toFile());
             ZipOutputStream zout = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(tmp)))) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                byte[] data;
                try (InputStream in = zf.getInputStream(e)) { data = in.readAllBytes(); }
                ByteBuffer bb = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                // resources.arsc is replaced by a rebuilt copy, while compiled XML is patched in
                // place inside data because its size does not change.
                if (e.getName().equals("resources.arsc")) data = rewriteArsc(bb, a, b);
                else if (data.length >= 8 && bb.getShort(0) == 0x0003) rewriteXml(bb, a, b);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                n.setTime(e.getTime());
                // ZipOutputStream requires size and CRC to be set up front for STORED entries; for
                // deflated entries it computes them itself.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32(); crc.update(data);
                    n.setSize(data.length); n.setCompressedSize(data.length); n.setCrc(crc.getValue());
                }
                zout.putNextEntry(n);
                zout.write(data);
                zout.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * These Res_value types (reference, attribute, dynamic reference, dynamic attribute) hold a
     * resource id in their data word.
     */
    static boolean isRef(int dataType) { return dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08; }

    /**
     * Only the data of a reference type is swapped, so a literal integer or color that happens to
     * look like a 0x7f id stays as it is.
     */
    static void fixValue(ByteBuffer bb, int pos, int a, int b) { // Res_value {u16 size; u8 res0; u8 dataType; u32 data}
        if (isRef(bb.get(pos + 3) & 0xff)) bb.putInt(pos + 4, swapId(bb.getInt(pos + 4), a, b));
    }

    /**
     * Walks the top-level chunks after the table header and copies each one; only package chunks
     * (0x0200) whose package id is 0x7f are rebuilt by rewritePackage, and everything else,
     * including the global string pool, is copied as it is.
     */
    static byte[] rewriteArsc(ByteBuffer bb, int a, int b) {
        int headerSize = bb.getShort(2) & 0xffff, size = bb.getInt(4);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(bb.array(), 0, headerSize);
        for (int pos = headerSize; pos < size; ) {
            int type = bb.getShort(pos) & 0xffff, csize = bb.getInt(pos + 4);
            byte[] chunk = Arrays.copyOfRange(bb.array(), pos, pos + csize);
            if (type == 0x0200 && bb.getInt(pos + 8) == 0x7f) chunk = rewritePackage(ByteBuffer.wrap(chunk).order(ByteOrder.LITTLE_ENDIAN), a, b);
            out.write(chunk, 0, chunk.length);
            pos += csize;
        }
        return out.toByteArray();
    }

    /**
     * Swaps types a and b inside one package chunk, editing the buffer p, which wraps a copy of
     * the chunk. The offsets of entries a-1 and b-1 in the type-name pool are exchanged. Each
     * TYPE_SPEC (0x0202) and TYPE (0x0201) chunk gets its id byte swapped, and TYPE chunks also
     * have their values patched. The chunks are then written grouped by new id in ascending order,
     * after the other child chunks.
     */
    static byte[] rewritePackage(ByteBuffer p, int a, int b) {
        // typeStrings sits after the chunk header (8 bytes), the package id (4 bytes) and the
        // 256-byte UTF-16 name.
        int headerSize = p.getShort(2) & 0xffff, size = p.getInt(4), typeStrings = p.getInt(8 + 4 + 256);
        // type names: swap the offsets of entries a-1 and b-1 in the type string pool
        int count = p.getInt(typeStrings + 8), sp = typeStrings + (p.getShort(typeStrings + 2) & 0xffff);
        if (Math.max(a, b) > count) throw new IllegalStateException("resource table has only " + count + " types; cannot swap 0x"
                + Integer.toHexString(a) + "/0x" + Integer.toHexString(b));
        // Type id n names itself with pool index n-1, so for a=1 and b=4 the offsets at indices 0
        // and 3 change places.
        int oa = p.getInt(sp + 4 * (a - 1)), ob = p.getInt(sp + 4 * (b - 1));
        p.putInt(sp + 4 * (a - 1), ob);
        p.putInt(sp + 4 * (b - 1), oa);
        // children: string pools first, then TYPE_SPEC/TYPE chunks; re-sort those by (new) type id
        List<int[]> others = new ArrayList<>();          // {start, len}
        TreeMap<Integer, List<int[]>> byType = new TreeMap<>();
        for (int pos = headerSize; pos < size; ) {
            int type = p.getShort(pos) & 0xffff, csize = p.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) {
                int id = p.get(pos + 8) & 0xff, nid = id == a ? b : id == b ? a : id;
                p.put(pos + 8, (byte) nid);
                if (type == 0x0201) rewriteTypeChunk(p, pos, a, b);
                // TreeMap orders the groups by new id, and chunks that share an id keep their file
                // order, so a spec stays before its types.
                byType.computeIfAbsent(nid, k -> new ArrayList<>()).add(new int[]{pos, csize});
            } else others.add(new int[]{pos, csize});
            pos += csize;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(p.array(), 0, headerSize);
        for (int[] c : others) out.write(p.array(), c[0], c[1]);
        for (List<int[]> l : byType.values()) for (int[] c : l) out.write(p.array(), c[0], c[1]);
        return out.toByteArray();
    }

    /**
     * Patches every resource id inside one TYPE chunk, whose offset table follows the header and
     * uses -1 for an absent entry. A complex entry has its parent id and each map key swapped, and
     * each of its values fixed. A simple entry has the one Res_value that follows its entry header
     * fixed. A nonzero flags byte stops the rewrite, since this code reads only the dense offset
     * table.
     */
    static void rewriteTypeChunk(ByteBuffer p, int pos, int a, int b) {
        int headerSize = p.getShort(pos + 2) & 0xffff, flags = p.get(pos + 9) & 0xff;
        if (flags != 0) throw new IllegalStateException("sparse/offset16 type chunks are not expected from aapt v1");
        int entryCount = p.getInt(pos + 12), entriesStart = p.getInt(pos + 16);
        for (int i = 0; i < entryCount; i++) {
            int off = p.getInt(pos + headerSize + 4 * i);
            if (off == -1) continue;
            int e = pos + entriesStart + off;
            int esize = p.getShort(e) & 0xffff, eflags = p.getShort(e + 2) & 0xffff;
            // Here esize is the full map-entry header size, so the first map item starts at e +
            // esize.
            if ((eflags & 0x0001) != 0) { // complex: ResTable_map_entry {entry(8); parent; count} + count*{name; Res_value}
                p.putInt(e + 8, swapId(p.getInt(e + 8), a, b));
                int n = p.getInt(e + 12);
                // Each map item is 12 bytes: a 4-byte name id followed by an 8-byte Res_value.
                for (int j = 0, m = e + esize; j < n; j++, m += 12) {
                    p.putInt(m, swapId(p.getInt(m), a, b));
                    fixValue(p, m + 4, a, b);
                }
            } else fixValue(p, e + esize, a, b);
        }
    }

    /**
     * Walks the chunks of one compiled XML file and edits them in place. It swaps the ids in the
     * resource map, which gives the attribute ids, and fixes the typed value of each attribute on
     * a start element and of each CDATA chunk. Other chunks, such as the string pool, namespace
     * chunks and end elements, are skipped.
     */
    static void rewriteXml(ByteBuffer x, int a, int b) {
        int size = x.getInt(4);
        for (int pos = x.getShort(2) & 0xffff; pos < size; ) {
            int type = x.getShort(pos) & 0xffff, hs = x.getShort(pos + 2) & 0xffff, csize = x.getInt(pos + 4);
            if (type == 0x0180) { // resource map
                for (int q = pos + hs; q < pos + csize; q += 4) x.putInt(q, swapId(x.getInt(q), a, b));
            } else if (type == 0x0102) { // start element
                int ext = pos + hs;
                // After the node header come ns (4 bytes) and name (4 bytes), then the u16 fields
                // attributeStart, attributeSize and attributeCount at offsets 8, 10 and 12.
                int attrStart = x.getShort(ext + 8) & 0xffff, attrSize = x.getShort(ext + 10) & 0xffff, attrCount = x.getShort(ext + 12) & 0xffff;
                // Each attribute holds ns, name and rawValue (4 bytes each), and its typed value
                // starts at byte 12.
                for (int i = 0; i < attrCount; i++) fixValue(x, ext + attrStart + i * attrSize + 12, a, b);
            } else if (type == 0x0104) { // CDATA
                // The CDATA extension holds a 4-byte string reference followed by the typed value.
                fixValue(x, pos + hs + 4, a, b);
            }
            pos += csize;
        }
    }

    // ---- R.java ----------------------------------------------------------------------------------------------------
    // R.txt line: "int TYPE NAME VALUE" or "int[] styleable NAME { a, b }"
    static String[] symbol(String line) {
        // "int[] styleable Foo { 0x7f010000, 0x7f010001 }" gives {int[], styleable, Foo, "{
        // 0x7f010000, 0x7f010001 }"}; a line without these four parts gives null.
        Matcher m = Pattern.compile("^(int\\[\\]|int) (\\w+) (\\w+) (.*)$").matcher(line.trim());
        return m.matches() ? new String[]{m.group(1), m.group(2), m.group(3), m.group(4).trim()} : null;
    }

    /**
     * Builds one R.java for pkg, taking the value of each symbol line from values by type and
     * name. Fields are grouped into one nested class per type. The TreeMap sorts those classes by
     * type name, while the fields inside a class keep the order of the R.txt lines. Symbols the
     * app table lacks get an empty array or 0 and are counted for the log.
     */
    static void writeR(Path root, String pkg, List<String> lines, Map<String, String> values) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        List<String> missing = new ArrayList<>();
        for (String line : lines) {
            String[] s = symbol(line);
            if (s == null) continue;
            String v = values.get(s[1] + " " + s[2]);
            // a library's R.txt also lists what it saw of its dependencies at *its* build; symbols that the
            // versions resolved here no longer have get 0 (the library code does not use them at run time)
            if (v == null) { v = s[0].equals("int[]") ? "{ }" : "0"; missing.add(s[1] + "/" + s[2]); }
            types.computeIfAbsent(s[1], k -> new StringBuilder())
                 .append("    public static final ").append(s[0]).append(' ').append(s[2]).append(" = ").append(v).append(";\n");
        }
        // The number of placeholders is always logged; the symbol names are added only in verbose
        // mode.
        if (!missing.isEmpty()) log("R %s: %d symbols not in the app table, set to 0%s", pkg, missing.size(), verbose ? " " + missing : "");
        StringBuilder src = new StringBuilder("/* generated by buildtools/AndroidRes.java */\npackage " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
        for (var e : types.entrySet())
            src.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n")
               .append(e.getValue()).append("  }\n");
        src.append("}\n");
        // The file goes to the directory that matches the package, so a.b.c lands in
        // root/a/b/c/R.java.
        Path f = root.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src);
    }

    // ---- small helpers ------------------------------------------------------------------------------------------------
    static String req(String k) { String v = opt.get(k); if (v == null) throw new IllegalArgumentException("missing --" + k); return v; }

    static String attrOf(String tag, String name) {
        // name is inserted into the regex unescaped, so it must be a plain word such as type or
        // id; the first match wins, or null when there is none.
        Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(tag);
        return m.find() ? m.group(1) : null;
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Reads the package attribute of the manifest start tag; DOTALL lets the tag span lines,
        // and null is returned when the attribute is absent.
        Matcher m = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Splits on the platform path separator, as Maven class-path files use it, keeping order and
     * dropping blank pieces.
     */
    static List<Path> readList(String file) throws IOException {
        if (file == null || !Files.exists(Paths.get(file))) return List.of();
        return Arrays.stream(Files.readString(Paths.get(file)).trim().split(File.pathSeparator))
                .filter(s -> !s.isBlank()).map(Paths::get).toList();
    }

    static void run(List<String> cmd) throws Exception {
        if (verbose) log("%s", String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read in full before waitFor, so the child cannot stall on a full pipe buffer.
        String output = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        if (rc != 0 || verbose) System.out.print(output);
        if (rc != 0) throw new IllegalStateException("aapt failed (exit " + rc + ")");
    }

    /**
     * Hashes the path, size and modification time of each AAR, the manifest, the tool file and
     * every regular file under res and assets, then each extra string. Changing any of these, or
     * any option passed in more, changes the stamp. A missing AAR or manifest makes Files.size
     * throw, which stops the build.
     */
    static String fingerprint(List<Path> aars, List<Path> testAars, Path manifest, Path res, Path assets, String tool, String... more) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        List<Path> files = new ArrayList<>(aars);
        files.addAll(testAars);
        files.add(manifest);
        if (tool != null) files.add(Paths.get(tool));
        // The paths are sorted so that directory walk order cannot change the hash.
        for (Path d : List.of(res, assets)) if (Files.isDirectory(d)) try (Stream<Path> s = Files.walk(d)) { s.filter(Files::isRegularFile).sorted().forEach(files::add); }
        for (Path f : files) md.update((f + "|" + Files.size(f) + "|" + Files.getLastModifiedTime(f).toMillis() + "\n").getBytes());
        for (String s : more) md.update((s + "\n").getBytes());
        return HexFormat.of().formatHex(md.digest());
    }

    /**
     * Files.walk visits a directory before its contents, so each target directory exists before
     * files are copied into it; existing target files are overwritten.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.toList()) {
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t); else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order puts children before their parents, so each directory is empty when it is
        // deleted.
        try (Stream<Path> s = Files.walk(p)) { for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f); }
    }

    /**
     * Every message is prefixed so that this step's lines stand out in the Maven output.
     */
    static void log(String fmt, Object... args) { System.out.println("[android-res] " + String.format(fmt, args)); }
}
