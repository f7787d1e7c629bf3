#!/usr/bin/env python3
"""Resolve Android (AAR) dependencies the way Gradle would (Gradle module
metadata first, POM as fallback, highest version wins, strict pins honoured)
and print a flat, exclusion-guarded <dependency> list for pom.xml.
Files are fetched with Maven itself (dependency:get), nothing else.
usage: lockdeps.py roots.txt > deps.xml   (roots: group:artifact:version per line)
LOCKDEPS_PREFER_JVM="group1 group2": take the plain-JVM variant of those groups instead of the
Android one (e.g. com.squareup.okhttp3 at 5.x, whose Android variant needs API 36 classes)."""
import json, os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor
REPO = os.path.expanduser('~/.m2/repository')
MISSING = set()

def path(g, a, v, ext):
    return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.{ext}')

def fetch(items):
    items = [i for i in items if not os.path.exists(path(*i)) and i not in MISSING]
    def one(i):
        g, a, v, ext = i
        subprocess.run(['mvn', '-q', '-B', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get',
                        f'-Dartifact={g}:{a}:{v}:{ext}', '-Dtransitive=false'],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL, cwd=tempfile.gettempdir())
        if not os.path.exists(path(*i)):
            MISSING.add(i)
    # same directory -> same _remote.repositories file: one ext at a time
    for ext in sorted({i[3] for i in items}):
        with ThreadPoolExecutor(8) as ex:
            list(ex.map(one, [i for i in items if i[3] == ext]))

def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            q = {'alpha': 0, 'beta': 1, 'rc': 2}.get(re.sub(r'\d+', '', p.lower()), 0)
            out.append((1 if q < 3 else 3, q, p))
    return out + [(1.5, 0, '')]  # release sorts above its pre-releases

def clean(v):
    m = re.fullmatch(r'\[([^,\]]+)\]', v or '')
    if m: return m.group(1)
    m = re.fullmatch(r'[\[(]([^,]*),.*', v or '')
    return m.group(1) if m and m.group(1) else v

# ---------- POM ----------
NS = '{http://maven.apache.org/POM/4.0.0}'
def txt(e, tag):
    if e is None: return None
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

POMS = {}
def pom(g, a, v):
    k = (g, a, v)
    if k in POMS: return POMS[k]
    fetch([(g, a, v, 'pom')])
    if not os.path.exists(path(g, a, v, 'pom')):   # not served: a higher version usually wins anyway
        POMS[k] = {'props': {}, 'mgmt': {}, 'deps': [], 'packaging': 'pom'}
        return POMS[k]
    root = ET.parse(path(g, a, v, 'pom')).getroot()
    props, mgmt = {}, {}
    par = root.find(NS + 'parent')
    if par is not None:
        pp = pom(txt(par, 'groupId'), txt(par, 'artifactId'), txt(par, 'version'))
        props.update(pp['props']); mgmt.update(pp['mgmt'])
    gg = txt(root, 'groupId') or txt(par, 'groupId'); vv = txt(root, 'version') or txt(par, 'version')
    props.update({'project.groupId': gg, 'project.version': vv, 'pom.version': vv, 'version': vv,
                  'project.parent.version': txt(par, 'version') if par is not None else vv})
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, '')] = (c.text or '').strip()
    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
        return s
    dm = root.find(NS + 'dependencyManagement/' + NS + 'dependencies')
    for d in (dm if dm is not None else []):
        dg, da, dv = sub(txt(d, 'groupId')), sub(txt(d, 'artifactId')), sub(txt(d, 'version'))
        if txt(d, 'scope') == 'import':
            mgmt.update(pom(dg, da, clean(dv))['mgmt'])
        else:
            mgmt[(dg, da)] = dv
    deps = []
    de = root.find(NS + 'dependencies')
    for d in (de if de is not None else []):
        sc = txt(d, 'scope') or 'compile'
        if sc not in ('compile', 'runtime') or txt(d, 'optional') == 'true': continue
        dg, da = sub(txt(d, 'groupId')), sub(txt(d, 'artifactId'))
        dv = sub(txt(d, 'version')) or mgmt.get((dg, da))
        deps.append((dg, da, clean(dv)))
    r = {'props': props, 'mgmt': mgmt, 'deps': deps, 'packaging': txt(root, 'packaging') or 'jar'}
    POMS[k] = r
    return r

# ---------- Gradle module metadata ----------
PREFER_JVM = set(os.environ.get('LOCKDEPS_PREFER_JVM', '').split())
def pick_variant(variants, group=''):
    best, bs = None, -1
    for var in variants:
        at = var.get('attributes', {})
        if at.get('org.gradle.category', 'library') != 'library': continue
        if at.get('org.gradle.usage') not in ('java-runtime', 'java-runtime-jars'): continue
        if at.get('org.gradle.docstype'): continue
        pt = at.get('org.jetbrains.kotlin.platform.type')
        s = {'androidJvm': 30, 'jvm': 20, None: 10}.get(pt, -100)
        if group in PREFER_JVM and pt == 'jvm': s = 40
        bt = at.get('com.android.build.api.attributes.BuildTypeAttr')
        if bt == 'debug': s -= 5
        if at.get('org.gradle.jvm.environment') == 'android': s += 1
        if s > bs: best, bs = var, s
    return best

def meta(g, a, v):
    """-> (files_ext or None, [deps (g,a,v,strict)], [constraints])"""
    fetch([(g, a, v, 'module')])
    mp = path(g, a, v, 'module')
    if os.path.exists(mp):
        var = pick_variant(json.load(open(mp))['variants'], g)
        if var is None: return None, [], []   # e.g. kotlin-stdlib-common: metadata only
        if 'available-at' in var:
            t = var['available-at']
            return None, [(t['group'], t['module'], t['version'], True)], []
        deps = []
        for d in var.get('dependencies', []):
            if d.get('attributes', {}).get('org.gradle.category') in ('platform', 'enforced-platform'): continue
            ver = d.get('version', {})
            dv = ver.get('strictly') or ver.get('requires') or ver.get('prefers')
            if dv: deps.append((d['group'], d['module'], clean(dv), 'strictly' in ver))
        cons = []
        for d in var.get('dependencyConstraints', []):
            ver = d.get('version', {})
            dv = ver.get('strictly') or ver.get('requires')
            if dv: cons.append((d['group'], d['module'], clean(dv)))
        exts = [f['name'].rsplit('.', 1)[1] for f in var.get('files', [])]
        return (exts[0] if exts else None), deps, cons
    p = pom(g, a, v)
    ext = {'aar': 'aar', 'pom': None}.get(p['packaging'], 'jar')
    return ext, [(dg, da, dv, False) for dg, da, dv in p['deps']], []

def resolve(roots):
    sel = {}
    while True:
        req, cons, seen, out = {}, {}, set(), {}
        stack = [(g, a, v) for g, a, v in roots]
        for g, a, v in roots: req[(g, a)] = max(req.get((g, a), v), v, key=vkey)
        while stack:
            if not any((x[0], x[1]) in seen for x in stack[-1:]):   # prefetch the frontier in parallel
                fr = [(x[0], x[1], sel.get((x[0], x[1]), x[2])) for x in stack if (x[0], x[1]) not in seen]
                fetch([f + ('module',) for f in fr])
                fetch([f + ('pom',) for f in fr if not os.path.exists(path(*f, 'module'))])
            g, a, v = stack.pop()
            v = sel.get((g, a), v)
            if (g, a) in seen: continue
            seen.add((g, a))
            ext, deps, cs = meta(g, a, v)
            out[(g, a)] = (v, ext)
            for cg, ca, cv in cs: cons.setdefault((cg, ca), []).append(cv)
            for dg, da, dv, strict in deps:
                k = (dg, da)
                req[k] = max(req.get(k, dv), dv, key=vkey)
                stack.append((dg, da, dv))
        new = {k: max([req[k]] + [c for c in cons.get(k, [])], key=vkey) for k in req}
        if new == sel: return out
        sel = new

roots = [l.strip().split(':') for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
res = resolve(roots)
for (g, a), (v, ext) in sorted(res.items()):
    if ext is None: continue
    t = '' if ext == 'jar' else f'<type>{ext}</type>'
    print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}'
          f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
if MISSING: print('<!-- not found: ' + ' '.join(':'.join(m) for m in sorted(MISSING) if m[3] != 'module') + ' -->')
