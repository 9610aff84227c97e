#!/usr/bin/env python3
"""Bring candidate files into the build and keep out those that still fail (keeps not-in-build.txt exact).

usage: python3 build/try.py CHECKOUT FILE... (paths relative to src/main/java; or @listfile, e.g.
@not-in-build.txt for a sweep of the whole list; needs one `mvn install` first, as it builds offline)
Removes the candidates from not-in-build.txt, compiles (mvn -o -q compile in app/), puts back on the
list every candidate that has an error, and repeats until green. If a file that was already in the
build fails, it stops and prints those errors: fix them, never add such a file to the list.
Prints the candidates that stayed in and the errors of those that went back (in /tmp/try-<name>.log).
"""
import subprocess, re, os, sys
root = os.path.abspath(sys.argv[1])
args = sys.argv[2:]
cands = []
for a in args:
    if a.startswith('@'):
        cands += [l.strip() for l in open(a[1:]) if l.strip()]
    else:
        cands.append(a)
LIST = root + '/not-in-build.txt'
env = dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx3g -Xss16m'))
cur = [l.strip() for l in open(LIST) if l.strip()]
cands = [c for c in cands if c in cur]
out_set = set(cands)
open(LIST, 'w').write('\n'.join(l for l in cur if l not in out_set) + '\n')
keep = set(cands)
log = '/tmp/try-%s.log' % os.path.basename(root)
errors_of_dropped = []
for it in range(30):
    p = subprocess.run(['mvn', '-o', '-B', '-q', '-Dkotlin.compiler.daemon=false', 'compile'], cwd=root + '/app', capture_output=True, text=True, env=env)
    out = p.stdout + p.stderr
    if p.returncode == 0:
        break
    failing = set(m.group(1) for m in re.finditer(re.escape(root) + r'/app/target/src/([^\s:\[]+\.(?:kt|java))', out))
    if not failing:
        cur = [l.strip() for l in open(LIST) if l.strip()]
        open(LIST, 'w').write('\n'.join(sorted(set(cur) | keep)) + '\n')
        print(out[-4000:]); sys.exit(2)
    outside = failing - keep
    if outside and not (failing & keep):
        cur = [l.strip() for l in open(LIST) if l.strip()]
        open(LIST, 'w').write('\n'.join(sorted(set(cur) | keep)) + '\n')
        print('FILES ALREADY IN THE BUILD FAIL (fix them; the candidates are back on the list):', sorted(outside))
        for line in out.splitlines():
            if any(o in line for o in outside): print(line[:400])
        sys.exit(1)
    errors_of_dropped += [l for l in out.splitlines() if any(f in l for f in failing)]
    failing &= keep
    keep -= failing
    cur = [l.strip() for l in open(LIST) if l.strip()]
    open(LIST, 'w').write('\n'.join(sorted(set(cur) | failing)) + '\n')
open(log, 'w').write('\n'.join(errors_of_dropped))
print('IN THE BUILD NOW (%d):' % len(keep))
for k in sorted(keep): print('  ' + k)
print('STILL OUT (%d); their errors in %s' % (len(set(cands) - keep), log))
