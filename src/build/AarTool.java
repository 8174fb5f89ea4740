// Run by exec-maven-plugin in generate-sources with the JDK's single-file source launcher:
//   java src/build/AarTool.java <basedir> <build dir> <app package> [extra:packages:of:src/main/res]
// after maven-dependency-plugin:build-classpath wrote target/aars/{main,test}.txt (AAR paths, class path order).
//  (a)/(d) extracts each AAR's classes.jar (+ libs/*.jar) into target/classes (test-only AARs such as
//          androidx.test:monitor into target/test-classes), i.e. onto javac's and surefire's class path
//  (b)     unpacks each AAR's res/ to target/aars/<name>/res, drops attr definitions an earlier res dir
//          already made (aapt v1 refuses any second definition of an enum/flag attr, even an identical one),
//          renames a file resource (e.g. layout/abc_screen_toolbar) that an earlier AAR already has with other
//          content (androidx vs support family: class names differ) to <aar>__<name>, and points that AAR's own
//          R class at the renamed copy; then runs aapt v1: R.java for the app and every library package
//          (--extra-packages; aapt gives them all the same ids) + resources.ap_
//  (c)     writes com/android/tools/test_config.properties (merged manifest, resource apk) for Robolectric
import java.io.*;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AarTool {
  static final Set<String> definedAttrs = new HashSet<>();
  static final Map<String, String> firstFiles = new HashMap<>();        // "layout-v26/x.xml" -> content hash
  static final Map<String, Map<String, String>> renames = new HashMap<>(); // package -> "layout/x" -> new name

  public static void main(String[] args) throws Exception {
    Path base = Path.of(args[0]), target = Path.of(args[1]);
    String appPackage = args[2];
    Path aars = target.resolve("aars"), gen = target.resolve("generated-sources/r");
    Path manifest = base.resolve("src/main/AndroidManifest.xml"), apk = target.resolve("resources.ap_");
    String frameworkRes = System.getenv().getOrDefault("FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk");

    List<String> main = readList(aars.resolve("main.txt")), all = readList(aars.resolve("test.txt"));
    List<String> cmd = new ArrayList<>(List.of(System.getenv().getOrDefault("AAPT", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", frameworkRes, "-J", gen.toString(), "-F", apk.toString()));
    Path appRes = base.resolve("src/main/res");
    filterValues(appRes, false);
    registerFiles(appRes);
    cmd.addAll(List.of("-S", appRes.toString()));
    TreeSet<String> packages = new TreeSet<>();
    for (String aar : all) {
      String name = Path.of(aar).getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = aars.resolve(name);
      deleteTree(dir);
      unzip(Path.of(aar), dir, null);
      Path classes = target.resolve(main.contains(aar) ? "classes" : "test-classes");
      List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
      if (Files.isDirectory(dir.resolve("libs"))) try (var s = Files.list(dir.resolve("libs"))) { s.forEach(jars::add); }
      for (Path jar : jars) if (jar.toString().endsWith(".jar") && Files.isRegularFile(jar)) unzip(jar, classes, "META-INF/");
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      Path res = dir.resolve("res");
      if (Files.isDirectory(res)) {
        filterValues(res, true);
        renameClashingFiles(res, name.replaceAll("[^A-Za-z0-9]+", "_").replaceAll("_[0-9_]+$", "") + "__", pkg);
        cmd.addAll(List.of("-S", res.toString()));
      }
      Path rTxt = dir.resolve("R.txt");
      if (Files.isRegularFile(rTxt) && Files.size(rTxt) > 0) packages.add(pkg);
    }
    if (args.length > 3 && !args[3].isBlank()) packages.addAll(List.of(args[3].split(":")));
    packages.remove(appPackage);
    if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));

    deleteTree(gen);
    Files.createDirectories(gen);
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
    for (var e : renames.entrySet()) repointR(gen.resolve(e.getKey().replace('.', '/') + "/R.java"), e.getValue());

    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
        + "\nandroid_custom_package=" + appPackage + "\n");
  }

  static List<Path> fileResources(Path res) throws IOException {
    try (var s = Files.walk(res, 2)) {
      return s.filter(f -> Files.isRegularFile(f) && !f.getParent().getFileName().toString().startsWith("values"))
          .sorted().toList();
    }
  }

  static String hash(Path f) throws Exception {
    return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(f)));
  }

  static void registerFiles(Path res) throws Exception {
    for (Path f : fileResources(res)) firstFiles.putIfAbsent(res.relativize(f).toString(), hash(f));
  }

  static String type(Path f) { return f.getParent().getFileName().toString().split("-")[0]; }
  static String resName(Path f) { return f.getFileName().toString().split("\\.")[0]; }

  /** A file resource an earlier res dir has with other content gets renamed here (all its configurations). */
  static void renameClashingFiles(Path res, String prefix, String pkg) throws Exception {
    Set<String> clashing = new TreeSet<>();
    for (Path f : fileResources(res)) {
      String old = firstFiles.get(res.relativize(f).toString());
      if (old != null && !old.equals(hash(f))) clashing.add(type(f) + "/" + resName(f));
    }
    if (!clashing.isEmpty()) {
      Map<String, String> map = renames.computeIfAbsent(pkg, k -> new TreeMap<>());
      for (Path f : fileResources(res)) {
        String key = type(f) + "/" + resName(f);
        if (clashing.contains(key)) {
          Files.move(f, f.resolveSibling(prefix + f.getFileName()));
          map.put(key, prefix + resName(f));
        }
      }
      // references inside this AAR's own resources follow the renamed copies
      Pattern ref = Pattern.compile("@(\\+?)(" + String.join("|", clashing) + ")\\b");
      try (var s = Files.walk(res)) {
        for (Path f : s.filter(x -> x.toString().endsWith(".xml")).toList()) {
          String text = Files.readString(f);
          Matcher m = ref.matcher(text);
          StringBuilder out = new StringBuilder();
          while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement("@" + m.group(1)
              + m.group(2).replaceFirst("/", "/" + prefix)));
          m.appendTail(out);
          if (!out.toString().equals(text)) Files.writeString(f, out);
        }
      }
    }
    registerFiles(res);
  }

  /** In the library's R.java, the original names get the ids of the renamed copies. */
  static void repointR(Path rJava, Map<String, String> map) throws IOException {
    if (!Files.exists(rJava)) return;
    List<String> lines = Files.readAllLines(rJava);
    Pattern cls = Pattern.compile("\\s*public static final class (\\w+) \\{"),
        field = Pattern.compile("(\\s*public static final int (\\w+)=)(0x[0-9a-f]+);");
    Map<String, String> ids = new HashMap<>();
    String current = "";
    for (String l : lines) {
      Matcher c = cls.matcher(l), f = field.matcher(l);
      if (c.matches()) current = c.group(1);
      else if (f.matches()) ids.put(current + "/" + f.group(2), f.group(3));
    }
    current = "";
    for (int i = 0; i < lines.size(); i++) {
      Matcher c = cls.matcher(lines.get(i)), f = field.matcher(lines.get(i));
      if (c.matches()) current = c.group(1);
      else if (f.matches() && map.containsKey(current + "/" + f.group(2))) {
        String key = current + "/" + f.group(2);
        lines.set(i, f.group(1) + ids.get(current + "/" + map.get(key)) + ";");
      }
    }
    Files.write(rJava, lines);
  }

  /** Keeps only the first definition of each attr (format or enum/flag children) across all res dirs;
   *  turns aapt2's <id name="x"/> into <item type="id" name="x"/>. */
  static void filterValues(Path res, boolean modify) throws Exception {
    List<Path> files = new ArrayList<>();
    try (var s = Files.walk(res, 2)) {
      s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml"))
          .sorted().forEach(files::add);
    }
    for (Path f : files) {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile());
      boolean changed = false;
      NodeList idTags = doc.getElementsByTagName("id");       // aapt2 shorthand, aapt v1 wants <item type="id">
      for (int i = idTags.getLength() - 1; i >= 0 && modify; i--) {
        Element id = (Element) doc.renameNode(idTags.item(i), null, "item");
        id.setAttribute("type", "id");
        changed = true;
      }
      NodeList attrs = doc.getElementsByTagName("attr");
      for (int i = attrs.getLength() - 1; i >= 0; i--) {
        Element attr = (Element) attrs.item(i);
        String name = attr.getAttribute("name");
        boolean definition = attr.hasAttribute("format") || hasElementChild(attr);
        if (!definition || name.contains(":")) continue;
        if (definedAttrs.add(name) || !modify) continue;
        changed = true;
        if ("declare-styleable".equals(((Element) attr.getParentNode()).getTagName())) {
          attr.removeAttribute("format");           // keep the styleable entry, drop the re-definition
          while (attr.getFirstChild() != null) attr.removeChild(attr.getFirstChild());
        } else {
          attr.getParentNode().removeChild(attr);
        }
      }
      if (changed) TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(f.toFile()));
    }
  }

  static boolean hasElementChild(Element e) {
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) return true;
    return false;
  }

  static String manifestPackage(Path manifest) throws Exception {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest.toFile())
        .getDocumentElement().getAttribute("package");
  }

  static List<String> readList(Path file) throws IOException {
    String s = Files.readString(file).trim();
    return s.isEmpty() ? List.of() : List.of(s.split(File.pathSeparator));
  }

  static void unzip(Path zip, Path to, String skipPrefix) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (skipPrefix != null && e.getName().startsWith(skipPrefix)) continue;
        Path out = to.resolve(e.getName()).normalize();
        if (!out.startsWith(to)) throw new IOException("bad entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (var s = Files.walk(dir)) {
      s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
    }
  }
}
