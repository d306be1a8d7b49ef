#!/usr/bin/env python3
"""The build's resource step (run by pom.xml in generate-sources, from the project's root).

1. Unpacks each AAR (target/aar-files/*.aar, copied there by Maven) into target/aars, and puts
   the classes of each (classes.jar and libs/*.jar) into
   target/classes, where the compilers and the tests find them; the classes that an earlier build
   compiled there are removed (the build compiles them again, if their file is still in it).
2. Runs Debian's aapt on src/main/res and each AAR's res/, linked against Debian's
   framework-res.apk: it writes com.dorrodor.R and the resource package that Robolectric loads
   (target/resources.ap_, named by com/android/tools/test_config.properties).
3. Prints how many of the first commit's source files this build compiles.
4. Writes the R classes that the libraries and the SDK's modules read: each one's nested classes
   extend com.dorrodor.R's, so that they share its ids. androidx.recyclerview and
   com.gartetro.iab.sdk keep the project's own R files (their ids are fixed in res/values/public.xml).
"""
import glob
import os
import re
import shutil
import struct
import subprocess
import zipfile

APP_PACKAGE = "com.dorrodor"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
OWN_R = {"androidx.recyclerview", "com.gartetro.iab.sdk"}
MODULE_PACKAGES = ["com.brivemex.common", "com.bririno.licensesview"]
# Attributes that API 29's framework-res.apk lacks; a library that names them gets its
# declaration left out, and the index it reads is added back (see add_missing_attrs).
NEWER_FRAMEWORK_ATTRS = {"lStar": 0x01010647}

T = "target"
CLASSES = os.path.join(T, "classes")
RES_COPY = os.path.join(T, "aapt", "res")
R_DIR = os.path.join(T, "generated-sources", "r")
APK = os.path.abspath(os.path.join(T, "resources.ap_"))
MANIFEST = "src/main/AndroidManifest.xml"


def newest(paths):
    t = 0
    for top in paths:
        for root, _, files in os.walk(top):
            for f in files:
                t = max(t, os.path.getmtime(os.path.join(root, f)))
        if os.path.isfile(top):
            t = max(t, os.path.getmtime(top))
    return t


def unpack_classes(aars):
    """The AARs' classes, into target/classes; the stamp lists them. Whatever else target/classes
    holds is what an earlier build compiled: it goes, so that a file left out since then doesn't
    stay visible through its old classes."""
    stamp = os.path.join(CLASSES, ".aar-classes")
    jars = [j for a in aars for j in [os.path.join(a, "classes.jar")] + glob.glob(os.path.join(a, "libs", "*.jar"))
            if os.path.isfile(j)]
    fresh = os.path.exists(stamp) and os.path.getmtime(stamp) >= newest(jars)
    if fresh:
        with open(stamp, encoding="utf-8") as f:
            names = [n for n in f.read().split("\n") if n]
        fresh = bool(names) and all(os.path.isfile(os.path.join(CLASSES, n)) for n in names)
    if not fresh:
        os.makedirs(CLASSES, exist_ok=True)
        names = []
        for jar in jars:
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if name.endswith("/") or name.startswith("META-INF/") and not name.endswith(".kotlin_module"):
                        continue
                    z.extract(name, CLASSES)
                    names.append(name)
        with open(stamp, "w", encoding="utf-8") as f:
            f.write("\n".join(names))
    with open(stamp, encoding="utf-8") as f:
        keep = set(f.read().split("\n")) | {".aar-classes", "com/android/tools/test_config.properties"}
    for root, _, files in os.walk(CLASSES):
        for name in files:
            path = os.path.join(root, name)
            if os.path.relpath(path, CLASSES).replace(os.sep, "/") not in keep:
                os.remove(path)


def package_of(manifest):
    with open(manifest, encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def macros_of(aars):
    """aapt2's <macro> values, which API 29's aapt doesn't know: the copies take them in place."""
    macros = {}
    for aar in aars:
        for path in glob.glob(os.path.join(aar, "res", "values*", "*.xml")):
            with open(path, encoding="utf-8") as fh:
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', fh.read()))
    return macros


def dedupe_styleable(m):
    seen, out = set(), []
    for line in m.group(0).split("\n"):
        a = re.search(r'<attr name="(android:[^"]+)"\s*/>', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return "\n".join(out)


def copy_res(aar, macros):
    """A copy of an AAR's res/ that API 29's aapt accepts."""
    dst = os.path.join(RES_COPY, os.path.basename(aar))
    shutil.rmtree(dst, ignore_errors=True)
    # Resources for API 30 and later name framework resources that API 29's table lacks.
    shutil.copytree(os.path.join(aar, "res"), dst,
                    ignore=lambda d, names: [n for n in names if re.search(r"-v3\d", n)])
    for root, _, files in os.walk(dst):
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(root, f)
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            fixed = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            fixed = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], fixed)
            fixed = re.sub(r"<id name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', fixed)
            fixed = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                           r'<item name="\1" type="dimen" format="fraction">\2</item>', fixed)
            fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
            if os.path.basename(root).startswith("layout"):
                fixed = fixed.replace('"@id/', '"@+id/')
            fixed = re.sub(r"<declare-styleable .*?</declare-styleable>", dedupe_styleable, fixed, flags=re.S)
            for attr in NEWER_FRAMEWORK_ATTRS:
                fixed = re.sub(r'\s*<attr name="android:%s"\s*/>' % attr, "", fixed)
                fixed = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, "", fixed)
                fixed = re.sub(r'\s+android:%s="[^"]*"' % attr, "", fixed)
            if fixed != text:
                with open(path, "w", encoding="utf-8") as fh:
                    fh.write(fixed)
    return dst


def styleables_naming(aars):
    """(styleable, attr) pairs whose framework attribute the copies left out."""
    pairs = []
    for aar in aars:
        for path in glob.glob(os.path.join(aar, "res", "values*", "*.xml")):
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            for m in re.finditer(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', text, re.S):
                for attr in NEWER_FRAMEWORK_ATTRS:
                    if '<attr name="android:%s"' % attr in m.group(2):
                        pairs.append((m.group(1).replace(".", "_"), attr))
    return pairs


def add_missing_attrs(r_java, pairs):
    """Adds a left-out framework attribute back into its styleable array, with its index."""
    for styleable, attr in pairs:
        m = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % re.escape(styleable), r_java)
        if not m or "%s_android_%s" % (styleable, attr) in r_java:
            continue
        ids = [int(x.strip(), 0) for x in m.group(1).split(",") if x.strip()]
        value = NEWER_FRAMEWORK_ATTRS[attr]
        ids.append(value)
        ids.sort()
        at = ids.index(value)
        r_java = r_java[:m.start(1)] + ", ".join("0x%08x" % i for i in ids) + r_java[m.end(1):]

        def shift(x):
            i = int(x.group(2))
            return "%s%d;" % (x.group(1), i + 1 if i >= at else i)
        r_java = re.sub(r"(public static final int %s_[A-Za-z0-9_]+ = )(\d+);" % re.escape(styleable), shift, r_java)
        r_java = r_java.replace("public static final int[] %s = " % styleable,
                                "public static final int %s_android_%s = %d;\n        public static final int[] %s = "
                                % (styleable, attr, at, styleable), 1)
    return r_java


# aapt (API 29) always makes attr the package's first type; public.xml may fix attr elsewhere.
# The build then swaps the two type ids in what aapt wrote: the table, the compiled XML, R.java.
REFERENCE_TYPES = {0x01, 0x02, 0x07, 0x08}  # reference, attribute, dynamic reference and attribute


def swapper(a, b):
    def swap(x):
        if x >> 24 == 0x7F and ((x >> 16) & 0xFF) in (a, b):
            return (x & 0xFF00FFFF) | ((b if (x >> 16) & 0xFF == a else a) << 16)
        return x
    return swap


def fix_value(buf, at, swap):
    """A Res_value at `at`: size u16, res0 u8, dataType u8, data u32."""
    if buf[at + 3] in REFERENCE_TYPES:
        struct.pack_into("<I", buf, at + 4, swap(struct.unpack_from("<I", buf, at + 4)[0]))


def swap_table(buf, a, b):
    swap = swapper(a, b)
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0200:
            type_strings = pos + struct.unpack_from("<I", buf, pos + 8 + 4 + 256)[0]
            offsets = type_strings + struct.unpack_from("<H", buf, type_strings + 2)[0]
            oa, ob = (struct.unpack_from("<I", buf, offsets + 4 * (t - 1))[0] for t in (a, b))
            struct.pack_into("<I", buf, offsets + 4 * (a - 1), ob)
            struct.pack_into("<I", buf, offsets + 4 * (b - 1), oa)
            sub = pos + hsize
            while sub < pos + size:
                stype, shsize, ssize = struct.unpack_from("<HHI", buf, sub)
                if stype in (0x0201, 0x0202) and buf[sub + 8] in (a, b):
                    buf[sub + 8] = b if buf[sub + 8] == a else a
                if stype == 0x0201:
                    count, start = struct.unpack_from("<II", buf, sub + 12)
                    for i in range(count):
                        off = struct.unpack_from("<I", buf, sub + shsize + 4 * i)[0]
                        if off == 0xFFFFFFFF:
                            continue
                        entry = sub + start + off
                        esize, flags = struct.unpack_from("<HH", buf, entry)
                        if flags & 1:
                            parent, n = struct.unpack_from("<II", buf, entry + 8)
                            struct.pack_into("<I", buf, entry + 8, swap(parent))
                            for j in range(n):
                                m = entry + esize + 12 * j
                                struct.pack_into("<I", buf, m, swap(struct.unpack_from("<I", buf, m)[0]))
                                fix_value(buf, m + 4, swap)
                        else:
                            fix_value(buf, entry + esize, swap)
                sub += ssize
        pos += size


def swap_xml(buf, a, b):
    swap = swapper(a, b)
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0180:
            for at in range(pos + hsize, pos + size, 4):
                struct.pack_into("<I", buf, at, swap(struct.unpack_from("<I", buf, at)[0]))
        elif ctype == 0x0102:
            ext = pos + hsize
            start, asize, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                fix_value(buf, ext + start + asize * i + 12, swap)
        elif ctype == 0x0104:
            fix_value(buf, pos + hsize + 4, swap)
        pos += size


def swap_apk(a, b):
    tmp = APK + ".tmp"
    with zipfile.ZipFile(APK) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = bytearray(zin.read(info))
            if info.filename == "resources.arsc":
                swap_table(data, a, b)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                swap_xml(data, a, b)
            zout.writestr(info, bytes(data))
    os.replace(tmp, APK)


def swap_r(r_java, a, b):
    swap = swapper(a, b)
    return re.sub(r"0x7f[0-9a-f]{6}", lambda m: "0x%08x" % swap(int(m.group(0), 16)), r_java)


def app_res_copy():
    """src/main/res, with public.xml's attr ids moved to aapt's type 1; and the attr type that
    public.xml asks for."""
    dst = os.path.join(T, "aapt", "app-res")
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree("src/main/res", dst)
    public = os.path.join(dst, "values", "public.xml")
    if not os.path.exists(public):
        return dst, 1
    with open(public, encoding="utf-8") as f:
        text = f.read()
    ids = re.findall(r'type="attr"[^>]*id="0x7f([0-9a-f]{2})', text)
    attr_type = int(ids[0], 16) if ids else 1
    text = re.sub(r'(type="attr"[^>]*id="0x7f)[0-9a-f]{2}', r"\g<1>01", text)
    with open(public, "w", encoding="utf-8") as f:
        f.write(text)
    return dst, attr_type


def write_library_r(package, types):
    path = os.path.join(R_DIR, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    body = "".join("    public static class %s extends %s.R.%s {\n    }\n" % (t, APP_PACKAGE, t) for t in types)
    with open(path, "w", encoding="utf-8") as f:
        f.write("/* Made by build/aapt.py: the ids of %s.R. */\npackage %s;\n\npublic final class R {\n%s}\n"
                % (APP_PACKAGE, package, body))


def unpack_aars():
    aars = []
    for aar in sorted(glob.glob(os.path.join(T, "aar-files", "*.aar"))):
        dst = os.path.join(T, "aars", os.path.basename(aar)[:-4])
        if not os.path.isdir(dst) or os.path.getmtime(dst) < os.path.getmtime(aar):
            shutil.rmtree(dst, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dst)
        aars.append(dst)
    return aars


FIRST_COMMIT = "a70798cd5b148232db3117e569dc73fdd41aa15f"


def count_sources():
    try:
        listing = subprocess.run(["git", "ls-tree", "-r", "--name-only", FIRST_COMMIT, "src/main/java"],
                                 capture_output=True, text=True, check=True).stdout.split()
    except (OSError, subprocess.CalledProcessError):
        return
    first = [f for f in listing if f.endswith((".java", ".kt"))]
    built = sum(os.path.isfile(os.path.join(T, "src", f[len("src/main/java/"):])) for f in first)
    print("Compiling %d of the first commit's %d source files" % (built, len(first)))


def main():
    count_sources()
    aars = unpack_aars()
    unpack_classes(aars)

    inputs = ["src/main/res", MANIFEST, "build/aapt.py"] + [os.path.join(a, "res") for a in aars]
    stamp = os.path.join(T, "aapt", ".stamp")
    if os.path.exists(stamp) and os.path.exists(APK) and os.path.getmtime(stamp) >= newest(inputs):
        return

    res_dirs = []
    packages = []
    macros = macros_of(aars)
    for aar in aars:
        if os.path.isdir(os.path.join(aar, "res")):
            res_dirs.append(copy_res(aar, macros))
        if os.path.isfile(os.path.join(aar, "AndroidManifest.xml")):
            packages.append(package_of(os.path.join(aar, "AndroidManifest.xml")))

    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(R_DIR)
    app_res, attr_type = app_res_copy()
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
           "-J", R_DIR, "-F", APK, "-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    subprocess.run(cmd, check=True)

    app_r = os.path.join(R_DIR, *APP_PACKAGE.split("."), "R.java")
    with open(app_r, encoding="utf-8") as f:
        r_java = f.read()
    r_java = re.sub(r"\s*/\*\*.*?\*/", "", r_java, flags=re.S)
    if attr_type != 1:
        swap_apk(1, attr_type)
        r_java = swap_r(r_java, 1, attr_type)
    r_java = add_missing_attrs(r_java, styleables_naming(aars))
    # Open the nested classes, so that the libraries' R classes can share their ids.
    r_java = r_java.replace("public static final class ", "public static class ")
    with open(app_r, "w", encoding="utf-8") as f:
        f.write(r_java)
    types = re.findall(r"public static class (\w+) \{", r_java)
    for package in sorted(set(packages + MODULE_PACKAGES) - OWN_R - {APP_PACKAGE}):
        write_library_r(package, types)

    config_dir = os.path.join(CLASSES, "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (APK, os.path.abspath(MANIFEST), APP_PACKAGE))
    open(stamp, "w").close()


if __name__ == "__main__":
    main()
