#!/usr/bin/env python3
"""Links the explicit source list into target/src-main, the one source root that kotlinc and javac compile.
tools/sources/*.list: one path a line, relative to src/main/java (a file or a folder, taken whole);
a path that starts with stubs/ names a source root of stand-ins (package folders below it). '#' starts a comment.
The R pieces (R.java, R$x.java) under src/main/java stay out: aapt makes R.
usage: link-sources.py BASEDIR"""
import glob, os, re, shutil, sys
base = os.path.abspath(sys.argv[1])
out = os.path.join(base, 'target', 'src-main')
shutil.rmtree(out, ignore_errors=True)
os.makedirs(out)
seen, missing = {}, []
def link(src, rel):
    dst = os.path.join(out, rel)
    if rel in seen:
        return
    seen[rel] = src
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.symlink(src, dst)
for lst in sorted(glob.glob(os.path.join(base, 'tools', 'sources', '*.list'))):
    for line in open(lst):
        p = line.split('#', 1)[0].strip()
        if not p:
            continue
        if p.startswith('stubs/'):
            top = src = os.path.join(base, p)      # a source root of stand-ins: package folders below it
        else:
            top = os.path.join(base, 'src', 'main', 'java')
            src = os.path.join(top, p)
        if os.path.isdir(src):
            for r, _, fs in os.walk(src):
                for f in fs:
                    if f.endswith(('.kt', '.java')) and not re.fullmatch(r'R(\$\w+)?\.java', f):
                        link(os.path.join(r, f), os.path.relpath(os.path.join(r, f), top))
        elif os.path.isfile(src):
            link(src, os.path.relpath(src, top))
        else:
            missing.append(f'{os.path.basename(lst)}: {p}')
if missing:
    sys.exit('link-sources: not found:\n  ' + '\n  '.join(missing))
print(f'link-sources: {len(seen)} source files')
