#!/usr/bin/env python3
"""Resource step of the build: unpacks the AARs, runs Debian's aapt over the app's and the
libraries' resources, and checks the hand-written R.java against what aapt assigned.

Usage: python3 build/res.py <project dir>   (called by Maven in generate-sources)
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
T = os.path.join(ROOT, "target")
AARS, UNPACKED, RES = f"{T}/aars", f"{T}/aar", f"{T}/aar-res"
GEN, PINS = f"{T}/gen", f"{T}/pins"
APP_RES, MANIFEST = f"{ROOT}/src/main/res", f"{ROOT}/src/main/AndroidManifest.xml"
R_JAVA = f"{ROOT}/src/main/java/com/dalvidor/cn/R.java"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_AARS = ("monitor-", "espresso-idling-resource-")
# Type slots of the hand-written R.java; library-only types get the free ones (never 0x01).
APP_TYPES = {"array": 3, "attr": 4, "color": 6, "drawable": 8, "id": 9, "layout": 0xc, "menu": 0xd,
             "mipmap": 0xe, "raw": 0x10, "string": 0x11, "style": 0x12, "xml": 0x14}
FREE_SLOTS = [2, 5, 7, 0xa, 0xb, 0xf, 0x13, 0x15, 0x16, 0x17, 0x18, 0x19]


def unpack():
    """Unzips each AAR, puts its classes on the class path and keeps its res/ and R.txt."""
    libs = []
    for aar in sorted(glob.glob(f"{AARS}/*.aar")):
        name = os.path.basename(aar)[:-4]
        out = f"{UNPACKED}/{name}"
        classes = f"{T}/test-classes" if name.startswith(TEST_AARS) else f"{T}/classes"
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [f"{out}/classes.jar"] + glob.glob(f"{out}/libs/*.jar"):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if member.endswith(".class") and not member.startswith("META-INF"):
                                z.extract(member, classes)
        manifest = open(f"{out}/AndroidManifest.xml", encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.isdir(f"{out}/res") and not name.startswith(TEST_AARS):
            libs.append((name, package, out))
    # material first: the first definition wins under --auto-add-overlay
    libs.sort(key=lambda lib: (not lib[0].startswith("material-"), lib[0]))
    return libs


def rewrite(src, dst, ids):
    """Copies one AAR's res/ and rewrites what aapt1 rejects."""
    for folder in sorted(os.listdir(src)):
        level = re.search(r"-v(\d+)", folder)
        if level and int(level.group(1)) >= 30:
            continue
        os.makedirs(f"{dst}/{folder}", exist_ok=True)
        for f in os.listdir(f"{src}/{folder}"):
            path = f"{src}/{folder}/{f}"
            if not f.endswith(".xml"):
                shutil.copy(path, f"{dst}/{folder}/{f}")
                continue
            text = open(path, encoding="utf-8").read()
            ids.update(re.findall(r"@\+?id/([A-Za-z0-9_.]+)", text))
            text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
            text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)
            text = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
            open(f"{dst}/{folder}/{f}", "w", encoding="utf-8").write(text)


def r_java_ids():
    """Reads type -> {name: id} from the hand-written R.java."""
    result, current = {}, None
    for line in open(R_JAVA, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            current = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\w+) = (\d+);", line)
        if m and current != "styleable":
            result.setdefault(current, {})[m.group(1)] = int(m.group(2))
    return result


def resources_in(res_dir):
    """Yields (type, name) for each resource a res/ folder defines."""
    for folder in sorted(os.listdir(res_dir)):
        rtype = folder.split("-")[0]
        for f in sorted(os.listdir(f"{res_dir}/{folder}")):
            path = f"{res_dir}/{folder}/{f}"
            if rtype != "values":
                yield rtype, f.split(".")[0]
                if f.endswith(".xml"):
                    for name in re.findall(r'@\+id/([A-Za-z0-9_]+)', open(path, encoding="utf-8").read()):
                        yield "id", name
                continue
            text = open(path, encoding="utf-8").read()
            for tag, attrs in re.findall(r"<(\w[\w-]*)\s([^>]*?)/?>", text):
                name = re.search(r'\bname="([^"]+)"', attrs)
                if not name or tag == "attr" and ":" in name.group(1):
                    continue
                if tag == "item":
                    kind = re.search(r'\btype="([^"]+)"', attrs)
                    if not kind:
                        continue
                    tag = kind.group(1)
                tag = {"string-array": "array", "integer-array": "array", "declare-styleable": None,
                       "enum": "id", "flag": "id", "public": None}.get(tag, tag)
                if tag and tag != "eat-comment":
                    yield tag, name.group(1).replace(".", "_") if tag != "style" else name.group(1)


def pins(libs, ids):
    """Writes public.xml: the app's resources at their R.java ids, one pin per library-only type."""
    shutil.rmtree(PINS, ignore_errors=True)
    os.makedirs(f"{PINS}/values")
    wanted = r_java_ids()
    app = set(resources_in(APP_RES)) if os.path.isdir(APP_RES) else set()
    ids = ids | {name for rtype, name in app if rtype == "id"}
    lib_types, lib = {}, {("id", name) for name in ids}
    for name, _, _ in libs:
        for rtype, rname in resources_in(f"{RES}/{name}"):
            lib_types.setdefault(rtype, rname)
            lib.add((rtype, rname))
    ids |= {rname for rtype, rname in lib if rtype == "id"}
    if ids:
        lib_types.setdefault("id", min(ids))
    defined = app | lib
    lines, pinned_types = [], set()
    for rtype, names in wanted.items():
        for name, rid in sorted(names.items(), key=lambda item: item[1]):
            xml_name = name if (rtype, name) in defined else name.replace("_", ".")
            if (rtype, xml_name) in defined:
                lines.append(f'<public type="{rtype}" name="{xml_name}" id="0x{rid:08x}"/>')
                pinned_types.add(rtype)
    slots = iter(FREE_SLOTS)
    for rtype, name in sorted(lib_types.items()):
        if rtype in pinned_types:
            continue
        slot = APP_TYPES.get(rtype) or next(slots)
        used = {rid & 0xffff for rid in wanted.get(rtype, {}).values()}
        entry = max(used) + 1 if used else 0
        lines.append(f'<public type="{rtype}" name="{name}" id="0x7f{slot:02x}{entry:04x}"/>')
    ids_xml = "".join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids))
    open(f"{PINS}/values/ids.xml", "w").write(f"<resources>\n{ids_xml}</resources>\n")
    open(f"{PINS}/values/public.xml", "w").write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")
    return wanted


def aapt(libs):
    packages = sorted({package for _, package, _ in libs})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "-M", MANIFEST,
           "-I", FRAMEWORK, "-J", GEN, "-F", f"{T}/resources.ap_", "-S", PINS, "-S", APP_RES]
    for name, _, _ in libs:
        cmd += ["-S", f"{RES}/{name}"]
    cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)


def check_app_r(wanted):
    """Fails the build where aapt gave an app resource another id than R.java holds."""
    generated = f"{GEN}/com/dalvidor/cn/R.java"
    text, current, wrong = open(generated, encoding="utf-8").read(), None, []
    for line in text.splitlines():
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            current = m.group(1)
        m = re.match(r"\s*public static final int (\w+)\s*=\s*0x([0-9a-f]+);", line)
        if m and current in wanted and m.group(1) in wanted[current]:
            if wanted[current][m.group(1)] != int(m.group(2), 16):
                wrong.append(f"R.{current}.{m.group(1)}")
    if wrong:
        sys.exit("aapt's ids differ from R.java: " + ", ".join(wrong))
    os.remove(generated)


def complete_library_r(libs):
    """Adds each R.txt field that aapt's R of that package lacks (removed or skipped resources)."""
    for name, package, out in libs:
        r_txt, r_java = f"{out}/R.txt", f"{GEN}/{package.replace('.', '/')}/R.java"
        if not os.path.exists(r_txt) or not os.path.exists(r_java):
            continue
        text = open(r_java, encoding="utf-8").read()
        have, current = set(), None
        for line in text.splitlines():
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                current = m.group(1)
            m = re.match(r"\s*public static final int(?:\[\])? (\w+)", line)
            if m:
                have.add((current, m.group(1)))
        missing = {}
        for line in open(r_txt, encoding="utf-8"):
            parts = line.split(None, 3)
            if len(parts) == 4 and (parts[1], parts[2]) not in have:
                kind, rtype, field, value = parts
                missing.setdefault(rtype, []).append(
                    f"public static final int[] {field} = {value.strip()};" if kind == "int[]"
                    else f"public static final int {field} = 0;")
        for rtype, decls in missing.items():
            body = "\n        ".join(decls)
            head = re.search(rf"public static final class {rtype} \{{", text)
            if head:
                text = text[:head.end()] + "\n        " + body + text[head.end():]
            else:
                text = text.rstrip()[:-1] + f"    public static final class {rtype} {{\n        {body}\n    }}\n}}\n"
        open(r_java, "w", encoding="utf-8").write(text)


def main():
    libs = unpack()
    ids = set()
    shutil.rmtree(RES, ignore_errors=True)
    for name, _, out in libs:
        rewrite(f"{out}/res", f"{RES}/{name}", ids)
    wanted = pins(libs, ids)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    aapt(libs)
    check_app_r(wanted)
    complete_library_r(libs)


if __name__ == "__main__":
    main()
