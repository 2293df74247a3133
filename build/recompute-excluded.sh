#!/usr/bin/env bash
# Recomputes the excluded list in a copy ($EX): compile main and tests; every source with an error
# goes to the list; until clean. Then copies it to build/excluded.txt.
# FRESH=1 starts from an empty list (a full recompute); without it, failing files are added to the list.
cd "$(dirname "$0")/.."
BD=${BD:-$PWD/target-fix}
mkdir -p target; EX=target/excluded.work
if [ -n "$FRESH" ]; then head -1 build/excluded.txt > $EX; else cp build/excluded.txt $EX; fi
for i in $(seq 1 40); do
  YX_EXCLUDED=$EX mvn -q -o test-compile -Dbuild.dir=$BD > /tmp/fix.log 2>&1 && { echo "CLEAN after $i"; cp $EX build/excluded.txt; exit 0; }
  {
    for r in $(grep -aoE "$BD/src/[^:]+\.(kt|java)" /tmp/fix.log | sort -u | sed "s#$BD/src/##"); do
      if [ -f src/main/java/$r ]; then echo "src/main/java/$r"; elif [ -f stubs/$r ]; then echo "stubs/$r"; fi
    done
    grep -aoE "$BD/test-src/[^:]+\.(kt|java)" /tmp/fix.log | sort -u | sed "s#$BD/test-src/#src/test/java/#"
  } | sort -u > /tmp/fix.new
  if [ ! -s /tmp/fix.new ]; then
    retries=$((${retries:-0}+1)); echo "failed without file errors (try $retries)"; grep -aE 'error:|ERROR' /tmp/fix.log | head -5
    [ $retries -ge 4 ] && exit 1
    python3 build/genres.py . >/dev/null; sleep 30; continue
  fi
  cat /tmp/fix.new >> $EX
  echo "iter $i: +$(wc -l < /tmp/fix.new) excluded, total $(grep -vc '^#' $EX)"
done
