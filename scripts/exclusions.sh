#!/usr/bin/env bash
# Rebuilds the pom's build.excluded list (the first-commit files not built yet): in a copy of the
# work tree, starts from kotlin/collections/* and *LibraryKinds.* alone, compiles, leaves out every file that fails and
# repeats until the build is green, then writes the list back into pom.xml. Check with mvn clean verify.
# Usage (from the project root, after one online build): bash scripts/exclusions.sh
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
(cd "$root" && git ls-files -z --cached --others --exclude-standard | xargs -0 -I{} cp --parents {} "$work/")
cd "$work"
list() { python3 - "$1" "${2:-}" <<'PY'
import re, sys
pom = open('pom.xml').read()
m = re.search(r'<build.excluded>\n(.*?)    </build.excluded>', pom, re.S)
mode, extra = sys.argv[1], sys.argv[2]
if mode == 'get':
    print(m.group(1), end='')
    sys.exit()
cur = [] if mode == 'reset' else [l.strip() for l in m.group(1).splitlines() if l.strip()]
cur = sorted(set(cur) | set(open(extra).read().split()) if extra else set(cur) | {'kotlin/collections/*', '*LibraryKinds.*'},
             key=lambda x: (x not in ('kotlin/collections/*', '*LibraryKinds.*'), x))
open('pom.xml', 'w').write(pom[:m.start(1)] + ''.join('      %s\n' % c for c in cur) + pom[m.end(1):])
PY
}
list reset
# Classes a failed round already compiled (Kotlin before javac fails) must not satisfy the next one:
# each round starts from the unpacked libraries alone.
mvn -B -o -q generate-sources > build.log 2>&1
find target/classes -type f | sort > baseline.txt
for i in $(seq 1 40); do
  find target/classes -type f | sort | comm -13 baseline.txt - | xargs -r rm -f
  if mvn -B -o -q compile > build.log 2>&1; then break; fi
  grep -oE '^\[ERROR\] (file://)?[^ ]*/target/app-src/[^:]+' build.log | sed 's|.*app-src/||' | sort -u > failing.txt
  [ -s failing.txt ] || { grep ERROR build.log | head; exit 1; }
  echo "round $i: $(wc -l < failing.txt) files fail"
  list add failing.txt
done
new=$(list get)
python3 - "$root/pom.xml" <<PY
import re, sys
p = sys.argv[1]; pom = open(p).read()
m = re.search(r'<build.excluded>\n(.*?)    </build.excluded>', pom, re.S)
open(p, 'w').write(pom[:m.start(1)] + """$new""" + pom[m.end(1):])
PY
echo "excluded: $(printf '%s' "$new" | grep -c .)"
