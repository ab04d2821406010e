#!/usr/bin/env python3
"""Finds which Java files of src/main/java compile together, for shortening excluded-sources.txt.

Run from the project root after `mvn -B -q compile` (or at least generate-sources):
    python3 tools/compile-set-check.py           # says how many files compile
    python3 tools/compile-set-check.py --write   # rewrites excluded-sources.txt
It compiles every .java of src/main/java, the stand-ins of stubs/ (not stubs/server) and the
generated R with javac (Lombok as processor), drops the files that have errors and repeats until
none has. Kotlin files are not judged: their lines stay as listed, and the Kotlin classes of the
last Maven compile are on the class path.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import tempfile

tmp = tempfile.mkdtemp()
subprocess.run(['mvn', '-B', '-q', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=' + tmp + '/cp.txt'],
               check=True, stdout=subprocess.DEVNULL)
jars = open(tmp + '/cp.txt').read().strip().split(':')
jars += glob.glob('target/aar/exploded/main/*/classes.jar') + glob.glob('target/aar/exploded/main/*/libs/*.jar')
lombok = next(j for j in jars if '/lombok-' in j)

lines = open('excluded-sources.txt').read().splitlines()
header = [l for l in lines if l.startswith('#')]
listed = {l.strip() for l in lines if l.strip() and not l.startswith('#')}

# the Kotlin classes of the last Maven compile, so that Java using them is judged right
kotlin_out = tmp + '/kotlin'
kotlin_names = [os.path.basename(p).encode() for p in glob.glob('src/main/java/**/*.kt', recursive=True)
                if os.path.relpath(p, 'src/main/java') not in listed]
kotlin_names += [os.path.basename(p).encode() for p in glob.glob('stubs/*/**/*.kt', recursive=True)]
for c in glob.glob('target/classes/**/*.class', recursive=True):
    data = open(c, 'rb').read()
    if any(n in data for n in kotlin_names):
        dest = os.path.join(kotlin_out, os.path.relpath(c, 'target/classes'))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy(c, dest)

everything = sorted(os.path.relpath(p, 'src/main/java') for p in glob.glob('src/main/java/**/*.java', recursive=True))
fixed = [p for p in glob.glob('stubs/*/**/*.java', recursive=True) if not p.startswith('stubs/server/')]
fixed += glob.glob('target/generated-sources/r/**/*.java', recursive=True)
compiling = list(everything)
while True:
    open(tmp + '/files.txt', 'w').write('\n'.join(['src/main/java/' + f for f in compiling] + fixed))
    result = subprocess.run(['javac', '-d', tmp + '/out', '-cp', ':'.join(jars + [kotlin_out]),
                             '-processorpath', lombok, '-Xmaxerrs', '100000', '-nowarn', '-encoding', 'UTF-8',
                             '--release', '17', '@' + tmp + '/files.txt'], capture_output=True, text=True)
    failing = {os.path.relpath(m, 'src/main/java') for m in re.findall(r'^(\S+\.java):\d+: error', result.stderr, re.M)
               if m.startswith('src/main/java/')}
    others = re.findall(r'^(\S+\.java):\d+: error', result.stderr, re.M)
    if any(not o.startswith('src/main/java/') for o in others):
        sys.exit(result.stderr[:4000])
    if not failing:
        break
    compiling = [f for f in compiling if f not in failing]
print(f'{len(compiling)} of {len(everything)} Java files compile together')
if '--write' in sys.argv:
    kotlin_listed = {l for l in listed if l.endswith('.kt')}
    open('excluded-sources.txt', 'w').write('\n'.join(header + sorted(set(everything) - set(compiling) | kotlin_listed)) + '\n')
    shutil.rmtree(tmp, ignore_errors=True)
