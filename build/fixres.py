"""Copies each AAR's res/ into a form that Debian's aapt (v1) reads.

usage: fixres.py AAR_RES_DIR OUT_DIR
aapt v1 rejects some things that aapt2 writes into AARs: <id name/> (written as <item type="id">),
<macro> (inlined), android: attrs declared twice or with a format in a styleable, percent dimens (a
fraction item), folders for API levels past 29, forward @id/ references in layouts (@+id/), and attrs that Debian's older
framework-res (API 29) lacks (dropped; rgen.py gives a dropped styleable entry the index of the
library's own attr of that name where there is one).
"""
import os, re, shutil, subprocess, sys

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
DUMP = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
KNOWN = set(re.findall(r"android:attr/([A-Za-z0-9_]+)", DUMP))


def unknown(name):
    return name not in KNOWN

MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def fix_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = MACRO.sub('', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'[ \t]*<attr name="android:([A-Za-z0-9_]+)"\s*/>\n?',
                  lambda m: '' if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'[ \t]*<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>\n?',
                  lambda m: '' if unknown(m.group(1)) else m.group(0), text)

    def dedupe(match):
        seen, out = set(), []
        for line in match.group(0).split('\n'):
            m = re.search(r'<attr name="(android:[^"]+)"\s*/>', line)
            if m:
                if m.group(1) in seen:
                    continue
                seen.add(m.group(1))
            out.append(line)
        return '\n'.join(out)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)
    return text


def main(src, out):
    for name in sorted(os.listdir(src)):
        lib = os.path.join(src, name)
        target = os.path.join(out, name)
        os.makedirs(target, exist_ok=True)
        for f in ("R.txt", "package"):
            if os.path.exists(os.path.join(lib, f)):
                shutil.copy(os.path.join(lib, f), target)
        res = os.path.join(lib, "res")
        if not os.path.isdir(res):
            continue
        macros = {}
        for root, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml") and "/values" in root:
                    for m in MACRO.finditer(open(os.path.join(root, f), encoding="utf-8").read()):
                        macros[m.group(1)] = m.group(2).strip()
        for root, _, files in os.walk(res):
            rel = os.path.relpath(root, res)
            level = re.search(r"-v(\d+)", rel)
            if level and int(level.group(1)) > 29 and not (name.startswith("glance-appwidget") and rel.startswith("layout")):
                continue  # folders for API levels past Debian's framework-res, less Glance's layouts (the SDK 35 host's)
            os.makedirs(os.path.join(target, "res", rel), exist_ok=True)
            for f in files:
                path = os.path.join(root, f)
                dest = os.path.join(target, "res", rel, f)
                if not f.endswith(".xml"):
                    shutil.copy(path, dest)
                    continue
                text = open(path, encoding="utf-8").read()
                if rel.startswith("values"):
                    text = fix_values(text, macros)
                else:
                    for name, value in macros.items():
                        text = text.replace('@macro/' + name, value)
                    text = re.sub(r'"@id/', '"@+id/', text)
                    text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                                  lambda m: '' if unknown(m.group(1)) else m.group(0), text)
                open(dest, "w", encoding="utf-8").write(text)


if __name__ == "__main__":
    main(*sys.argv[1:])
