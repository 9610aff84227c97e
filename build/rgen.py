"""Writes R.java for the app's packages and for each AAR's package, with the ids of the linked R.txt.

usage: rgen.py R.txt AAR_RES_DIR OUT_DIR
The app's R goes to every package whose code reads its own R (APP_PACKAGES); a library's R holds
only the names of its own R.txt.
"""
import os, sys

APP_PACKAGES = ["ru.yandex.team.app", "app", "app.resources", "com.yandex.passport",
                "com.yandex.cloud.video.player.mediasession", "com.yandex.cloud.video.player.ui",
                "com.yandex.pulse", "onboarding"]


def read(path):
    rows = []
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            rows.append(tuple(p.strip() for p in parts))
    return rows


def write(out, package, rows):
    classes = {}
    for kind, cls, name, value in rows:
        classes.setdefault(cls, []).append((kind, name, value))
    folder = os.path.join(out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for cls in sorted(classes):
            f.write(f"  public static final class {cls} {{\n")
            for kind, name, value in classes[cls]:
                f.write(f"    public static final {kind} {name} = {value};\n")
            f.write("  }\n")
        f.write("}\n")


def main(rtxt, aars, out):
    linked = read(rtxt)
    ids = {(cls, name): (kind, value) for kind, cls, name, value in linked}
    for package in APP_PACKAGES:
        write(out, package, linked)
    done = set(APP_PACKAGES)
    for name in sorted(os.listdir(aars)):
        pkg_file = os.path.join(aars, name, "package")
        lib_r = os.path.join(aars, name, "R.txt")
        if not (os.path.exists(pkg_file) and os.path.exists(lib_r)):
            continue
        package = open(pkg_file).read().strip()
        if not package or package in done:
            continue
        done.add(package)
        rows = []
        for _, c, n, _ in read(lib_r):
            # a styleable entry of a framework attr that fixres.py dropped takes the index of the
            # library's own attr of that name (android:lStar -> lStar)
            key = (c, n) if (c, n) in ids else (c, n.replace("_android_", "_", 1))
            if key in ids:
                rows.append((ids[key][0], c, n, ids[key][1]))
        write(out, package, rows)


if __name__ == "__main__":
    main(*sys.argv[1:])
