import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (generate-sources): unpacks the AARs listed in target/aars.txt (classes into target/classes),
 * compiles app + AAR res with aapt v1 into target/resources.ap_ and R.java, writes one small R per library package
 * and Robolectric's test_config.properties.
 * Usage: java tools/AndroidRes.java BASEDIR TARGETDIR AAPT FRAMEWORK_RES_APK
 */
public class AndroidRes {
    static final String APP = "com.jalretor.wxqq";
    static final Set<String> NO_R = Set.of(APP, "com.welriren.base"); // base R.java is hand-kept in the source tree

    public static void main(String[] a) throws Exception {
        Path base = Paths.get(a[0]).toAbsolutePath(), target = Paths.get(a[1]).toAbsolutePath();
        String aapt = a[2], frameworkRes = a[3];
        Path classes = target.resolve("classes"), gen = target.resolve("generated-sources/r");
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), res = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets"), apk = target.resolve("resources.ap_");
        String list = Files.readString(target.resolve("aars.txt")).trim();

        // 1. unpack each AAR once; its jars go into target/classes
        Map<Path, String> libs = new LinkedHashMap<>(); // unpacked dir -> package
        for (String s : list.split(Pattern.quote(File.pathSeparator))) {
            if (s.isBlank()) continue;
            Path aar = Paths.get(s.trim());
            Path dir = target.resolve("aars").resolve(aar.getParent().getParent().getParent().getFileName() + "-"
                    + aar.getFileName().toString().replaceAll("\\.aar$", "")); // e.g. test-core-1.7.0
            Path stamp = dir.resolve(".unpacked");
            if (!Files.exists(stamp) || mtime(aar) > mtime(stamp)) {
                deleteTree(dir);
                unzip(Files.newInputStream(aar), dir, n -> true);
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs")))
                    try (Stream<Path> st = Files.list(dir.resolve("libs"))) { st.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
                for (Path j : jars)
                    unzip(Files.newInputStream(j), classes, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class")
                            && !n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)"));
                Files.writeString(stamp, "");
            }
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (m.find()) libs.put(dir, m.group(1));
        }

        // 2. aapt, unless nothing changed since the last run
        Path key = target.resolve("res/.inputs");
        long newest = Math.max(newest(manifest), Math.max(newest(res), Math.max(newest(assets), newest(base.resolve("tools")))));
        boolean upToDate = Files.exists(apk) && Files.exists(key) && Files.readString(key).equals(list)
                && Files.exists(gen.resolve(APP.replace('.', '/') + "/R.java")) && mtime(apk) > newest;
        if (!upToDate) {
            deleteTree(target.resolve("res"));
            deleteTree(gen);
            Map<String, String> macros = new HashMap<>();
            List<Path> resDirs = new ArrayList<>();
            if (Files.isDirectory(res)) resDirs.add(res);
            for (Path d : libs.keySet()) if (Files.isDirectory(d.resolve("res"))) resDirs.add(d.resolve("res"));
            for (Path r : resDirs) collectMacros(r, macros);
            List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                    "-M", manifest.toString(), "-I", frameworkRes, "-J", gen.toString(), "-F", apk.toString()));
            int i = 0;
            for (Path r : resDirs) { // app first: it wins over the libraries
                Path out = target.resolve("res").resolve(i++ == 0 && r.equals(res) ? "app" : r.getParent().getFileName().toString());
                rewriteRes(r, out, macros);
                cmd.add("-S"); cmd.add(out.toString());
            }
            Path extra = target.resolve("res/extra/values");
            Files.createDirectories(extra);
            Files.writeString(extra.resolve("extra.xml"), "<resources>\n  <attr name=\"android_lStar\" format=\"float\"/>\n</resources>\n");
            cmd.add("-S"); cmd.add(extra.getParent().toString());
            if (Files.isDirectory(assets) && hasFiles(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
            Files.createDirectories(gen);
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            int rc = p.waitFor();
            for (String line : out.split("\n")) if (rc != 0 || line.contains("rror")) System.out.println(line);
            if (rc != 0) {
                if (out.contains("First type is not attr"))
                    System.err.println("hint: every resource type in the build needs a pin in res/values/public.xml, none at type 0x01");
                System.err.println("aapt failed (" + rc + "): " + String.join(" ", cmd));
                System.exit(1);
            }

            // app R: nested classes non-final, so each library R can extend them
            Path appR = gen.resolve(APP.replace('.', '/') + "/R.java");
            String r = Files.readString(appR).replace("public static final class ", "public static class ");
            Files.writeString(appR, r);
            List<String> types = new ArrayList<>();
            Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
            while (m.find()) types.add(m.group(1));
            for (String pkg : new TreeSet<>(libs.values())) {
                if (NO_R.contains(pkg)) continue;
                StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Generated: resolves through " + APP + ".R */\npublic final class R {\n");
                for (String t : types) sb.append("  public static class ").append(t).append(" extends ").append(APP).append(".R.").append(t).append(" {}\n");
                Path f = gen.resolve(pkg.replace('.', '/') + "/R.java");
                Files.createDirectories(f.getParent());
                Files.writeString(f, sb.append("}\n").toString());
            }
            Files.writeString(key, list);
            System.out.println("aapt: " + resDirs.size() + " res folders, " + libs.size() + " AARs -> " + apk);
        }

        // 3. Robolectric's binary resources config, on the test class path
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk + "\nandroid_custom_package=" + APP + "\n");
    }

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> st = Files.walk(res)) {
            for (Path f : st.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).toList()) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** Copies a res folder, rewriting aapt2-only syntax for aapt v1. */
    static void rewriteRes(Path res, Path out, Map<String, String> macros) throws IOException {
        try (Stream<Path> st = Files.list(res)) {
            for (Path d : st.filter(Files::isDirectory).toList()) {
                String name = d.getFileName().toString();
                Matcher v = Pattern.compile("-v(\\d+)$").matcher(name);
                if (v.find() && Integer.parseInt(v.group(1)) > 29) continue; // newer than aapt's framework
                boolean values = name.startsWith("values"), raw = name.startsWith("raw");
                try (Stream<Path> files = Files.list(d)) {
                    for (Path f : files.filter(Files::isRegularFile).toList()) {
                        Path o = out.resolve(name).resolve(f.getFileName().toString());
                        Files.createDirectories(o.getParent());
                        if (raw || !f.toString().endsWith(".xml")) { Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING); continue; }
                        String s = Files.readString(f);
                        if (values) s = rewriteValues(s);
                        else s = s.replace("\"@id/", "\"@+id/").replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                        s = inlineMacros(s, macros);
                        Files.writeString(o, s);
                    }
                }
            }
        }
    }

    static String rewriteValues(String s) {
        s = MACRO.matcher(s).replaceAll("");
        s = s.replaceAll("<id\\s+(name=\"[^\"]*\")\\s*(/>|>\\s*</id>)", "<item type=\"id\" $1/>");
        s = s.replaceAll("<dimen\\s+(name=\"[^\"]*\")\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" $1>$2</item>");
        s = s.replaceAll("<attr\\s+name=\"android:lStar\"[^>]*/>", "<attr name=\"android_lStar\"/>");
        Matcher m = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        return m.appendTail(sb).toString();
    }

    static String inlineMacros(String s, Map<String, String> macros) {
        for (int n = 0; n < 5 && s.contains("@macro/"); n++) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            s = m.appendTail(sb).toString();
        }
        return s;
    }

    interface Filter { boolean ok(String name); }

    static void unzip(InputStream in, Path dir, Filter filter) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path o = dir.resolve(e.getName()).normalize();
                if (e.isDirectory() || !o.startsWith(dir) || !filter.ok(e.getName())) continue;
                Files.createDirectories(o.getParent());
                Files.copy(z, o, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static long mtime(Path p) throws IOException { return Files.getLastModifiedTime(p).toMillis(); }

    /** Newest mtime of a file or folder tree (folders count: a deleted file changes its folder). */
    static long newest(Path p) throws IOException {
        if (!Files.exists(p)) return 0;
        try (Stream<Path> st = Files.walk(p)) {
            return st.mapToLong(f -> { try { return mtime(f); } catch (IOException e) { return 0; } }).max().orElse(0);
        }
    }

    static boolean hasFiles(Path p) throws IOException {
        try (Stream<Path> st = Files.walk(p)) { return st.anyMatch(Files::isRegularFile); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> st = Files.walk(p)) {
            for (Path f : st.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
