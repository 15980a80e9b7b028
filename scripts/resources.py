#!/usr/bin/env python3
"""Build step for the Android parts that Maven has no plugin for.

Usage: resources.py <basedir> <target dir> <framework-res.apk>

1. Unpacks classes.jar (and libs/*.jar) of every AAR that Maven copied to target/aars into
   target/classes (main) or target/test-classes (test-only AARs).
2. Compiles src/main/res and the AARs' res with Debian's aapt 1 into target/resources.ap_,
   after rewriting the AAR values that aapt 1 cannot read.
3. Pins every resource that the app defines and that the checked-in com.rallavia.mfsshby.R names
   to that R's id (a generated public.xml), then checks the ids in the package; a mismatch fails.
4. Writes R classes for the other packages the code reads R from (from aapt's R.txt), and the
   com/android/tools/test_config.properties that Robolectric reads.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

APP_PACKAGE = "com.rallavia.mfsshby"
# Packages of the app's own modules; each gets an R holding every symbol.
APP_R_PACKAGES = ["com.gartatra.weather", "com.hftn.base", "com.nopever.viewx"]
# aapt 1 takes the first definition, so order the AARs as the merge would.
RES_ORDER = ["qmui", "material", "constraintlayout", "appcompat-resources", "appcompat"]
ANDROID_NS = "{http://schemas.android.com/apk/res/android}"

basedir, target, framework = sys.argv[1:4]
main_res = os.path.join(basedir, "src/main/res")
manifest = os.path.join(basedir, "src/main/AndroidManifest.xml")
assets = os.path.join(basedir, "src/main/assets")
work = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
r_out = os.path.join(target, "generated-sources/r")


def unpack_classes(aar, into):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                jar = z.open(name)
                with zipfile.ZipFile(jar) as inner:
                    for entry in inner.namelist():
                        if not entry.endswith("/") and not entry.startswith("META-INF/versions/"):
                            inner.extract(entry, into)


def unpack_aar(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(work, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                    z.extract(entry, out)
        fix_values(os.path.join(out, "res"))
    return out


def fix_values(res):
    """Rewrites AAR values the way aapt 1 reads them."""
    if not os.path.isdir(res):
        return
    new_ids = set()
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            if f.endswith(".xml"):
                text = open(os.path.join(res, d, f), encoding="utf-8").read()
                new_ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', text))
    declared = set()
    for d in sorted(os.listdir(res)):
        if not d.startswith("values"):
            continue
        for f in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, f)
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
            text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
            declared.update(re.findall(r'<item\s+type="id"\s+name="([^"]+)"', text))
            declared.update(re.findall(r'<item\s+name="([^"]+)"\s+type="id"', text))
            open(path, "w", encoding="utf-8").write(text)
    missing = sorted(new_ids - declared)
    if missing:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "zz_new_ids.xml"), "w") as out:
            out.write("<resources>\n")
            for i in missing:
                out.write(f'    <item type="id" name="{i}"/>\n')
            out.write("</resources>\n")


def checked_in_r():
    """(type, name) -> id from the checked-in R of the app package."""
    path = os.path.join(basedir, "src/main/java", *APP_PACKAGE.split("."), "R.java")
    ids, kind = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static (?:final )?int (\w+) = (-?\d+|0x[0-9a-fA-F]+);', line)
        if m and kind:
            ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def app_defined():
    """(type, name) of every resource that src/main/res defines."""
    found = set()
    if not os.path.isdir(main_res):
        return found
    for d in os.listdir(main_res):
        kind = d.split("-")[0]
        for f in os.listdir(os.path.join(main_res, d)):
            path = os.path.join(main_res, d, f)
            if kind == "values":
                root = ET.parse(path).getroot()
                for e in root:
                    name = e.get("name")
                    t = e.get("type") if e.tag == "item" else e.tag
                    if t == "string-array" or t == "integer-array":
                        t = "array"
                    if t == "declare-styleable":
                        t = "styleable"
                    if name and t:
                        found.add((t, name))
            else:
                found.add((kind, f.split(".")[0]))
                if f.endswith(".xml"):
                    text = open(path, encoding="utf-8").read()
                    for i in re.findall(r'@\+id/([A-Za-z0-9_]+)', text):
                        found.add(("id", i))
    return found


def write_public(pinned, defined):
    """public.xml with the pinned ids; the layouts' @+id ids are declared beside it for aapt 1."""
    gen = os.path.join(target, "generated-res/values")
    os.makedirs(gen, exist_ok=True)
    with open(os.path.join(gen, "public.xml"), "w") as out:
        out.write("<resources>\n")
        for t, name in sorted(defined):
            if t == "id":
                out.write(f'    <item type="id" name="{name}"/>\n')
        for (t, name), value in sorted(pinned.items()):
            out.write(f'    <public type="{t}" name="{name}" id="0x{value:08x}"/>\n')
        out.write("</resources>\n")
    return os.path.dirname(gen)


def parse_r_txt(path):
    """[(java type, kind, name, value)] from an R.txt."""
    entries = []
    for line in open(path, encoding="utf-8"):
        parts = line.strip().split(" ", 3)
        if len(parts) == 4:
            entries.append(tuple(parts))
    return entries


def write_r(package, entries, symbols=None):
    kinds = {}
    for jtype, kind, name, value in entries:
        if symbols is not None and (kind, name) not in symbols:
            continue
        kinds.setdefault(kind, []).append((jtype, name, value))
    folder = os.path.join(r_out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as out:
        out.write(f"package {package};\n\npublic final class R {{\n")
        for kind in sorted(kinds):
            out.write(f"    public static final class {kind} {{\n")
            for jtype, name, value in kinds[kind]:
                if jtype == "int[]":
                    out.write(f"        public static int[] {name} = {value};\n")
                else:
                    out.write(f"        public static int {name} = {value};\n")
            out.write("    }\n")
        out.write("}\n")


def main():
    os.makedirs(work, exist_ok=True)
    main_aars = sorted(os.listdir(os.path.join(target, "aars/main")))
    all_aars = sorted(os.listdir(os.path.join(target, "aars/test")))
    for aar in main_aars:
        unpack_classes(os.path.join(target, "aars/main", aar), classes)
    for aar in all_aars:
        if aar not in main_aars:
            unpack_classes(os.path.join(target, "aars/test", aar), test_classes)

    unpacked = [unpack_aar(os.path.join(target, "aars/main", a)) for a in main_aars]

    def order(path):
        base = os.path.basename(path)
        for i, prefix in enumerate(RES_ORDER):
            if re.match(re.escape(prefix) + r"-\d", base):
                return (i, base)
        return (len(RES_ORDER), base)
    unpacked.sort(key=order)
    lib_res = [os.path.join(u, "res") for u in unpacked if os.path.isdir(os.path.join(u, "res"))]

    r_ids = checked_in_r()
    defined = app_defined()
    pinned = {key: value for key, value in r_ids.items() if key in defined}
    public_dir = write_public(pinned, defined)

    out_apk = os.path.join(target, "resources.ap_")
    symbols_dir = os.path.join(target, "r-txt")
    java_dir = os.path.join(target, "aapt-r")
    for d in (symbols_dir, java_dir):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--non-constant-id", "-M", manifest, "-I", framework, "-F", out_apk,
           "-J", java_dir, "--output-text-symbols", symbols_dir, "-S", public_dir]
    if os.path.isdir(main_res):
        cmd += ["-S", main_res]
    for res in lib_res:
        cmd += ["-S", res]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)

    # The ids in the package must be those of the checked-in R.
    dump = subprocess.run(["aapt", "dump", "resources", out_apk], check=True,
                          capture_output=True, text=True).stdout
    actual = {}
    for m in re.finditer(r'spec resource (0x[0-9a-f]+) [\w.]+:(\w+)/(\w+)', dump):
        actual[(m.group(2), m.group(3))] = int(m.group(1), 16)
    wrong = [f"{t}/{n}: R has 0x{v:08x}, aapt gave {hex(actual.get((t, n), 0))}"
             for (t, n), v in pinned.items() if actual.get((t, n)) != v]
    if wrong:
        sys.exit("resource ids differ from the checked-in R:\n  " + "\n  ".join(wrong))

    # R classes: the app's other packages get every symbol, each library its own.
    shutil.rmtree(r_out, ignore_errors=True)
    entries = parse_r_txt(os.path.join(symbols_dir, "R.txt"))
    for package in APP_R_PACKAGES:
        write_r(package, entries)
    by_package = {}
    for u in unpacked:
        r_txt, lib_manifest = os.path.join(u, "R.txt"), os.path.join(u, "AndroidManifest.xml")
        if os.path.exists(r_txt) and os.path.exists(lib_manifest):
            package = ET.parse(lib_manifest).getroot().get("package")
            by_package.setdefault(package, set()).update((e[1], e[2]) for e in parse_r_txt(r_txt))
    for package, symbols in by_package.items():
        if symbols and package != APP_PACKAGE:
            write_r(package, entries, symbols)

    config = os.path.join(test_classes, "com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write(f"android_resource_apk={out_apk}\n")
        out.write(f"android_merged_manifest={manifest}\n")
        out.write(f"android_merged_assets={assets}\n")
        out.write(f"android_custom_package={APP_PACKAGE}\n")


main()
