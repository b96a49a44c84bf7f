#!/usr/bin/env bash
# Runs a command while the local template server (TemplateServer.java) is up.
# Usage, from the repo root:  bash stubs/server/run.sh <command...>
# Makes target/server/keystore.p12 (self-signed, password changeit) if missing, starts the
# server on 127.0.0.1:443/80 (log: target/server/server.log), runs the command, stops the
# server and exits with the command's exit code.
set -u
if [ $# -eq 0 ]; then echo "usage: bash stubs/server/run.sh <command...>" >&2; exit 2; fi
root=$(cd "$(dirname "${BASH_SOURCE[0]}")/../.." && pwd)
dir=$root/target/server
ks=$dir/keystore.p12
log=$dir/server.log
pidfile=$dir/server.pid
mkdir -p "$dir"

if [ ! -s "$ks" ]; then
  keytool -genkeypair -alias template-server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=service.example" -ext "SAN=dns:service.example,dns:resume-host.example" \
    -storetype PKCS12 -keystore "$ks" -storepass changeit -keypass changeit >/dev/null 2>&1 \
    || { echo "run.sh: keytool could not create $ks" >&2; rm -f "$ks"; exit 1; }
fi

is_ours() { [ -r "/proc/$1/cmdline" ] && tr '\0' ' ' <"/proc/$1/cmdline" | grep -q 'TemplateServer'; }

# A server left behind by an earlier run (its pid is in the pid file) is stopped first.
if [ -f "$pidfile" ]; then
  old=$(cat "$pidfile")
  if [[ "$old" =~ ^[0-9]+$ ]] && is_ours "$old"; then
    echo "run.sh: stopping earlier TemplateServer (pid $old)" >&2
    kill "$old" 2>/dev/null
    for _ in $(seq 1 50); do is_ours "$old" || break; sleep 0.2; done
    is_ours "$old" && kill -9 "$old" 2>/dev/null
  fi
  rm -f "$pidfile"
fi

java -Djava.awt.headless=true "$root/stubs/server/TemplateServer.java" "$ks" changeit >"$log" 2>&1 &
pid=$!
echo "$pid" >"$pidfile"

stop() {
  if kill -0 "$pid" 2>/dev/null; then kill "$pid" 2>/dev/null; wait "$pid" 2>/dev/null; fi
  [ "$(cat "$pidfile" 2>/dev/null)" = "$pid" ] && rm -f "$pidfile"
}
trap stop EXIT
trap 'exit 130' INT TERM

port_open() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

# Ready = this server printed its ready line (both ports bound) and both ports accept connections.
ready=
for _ in $(seq 1 60); do
  if ! kill -0 "$pid" 2>/dev/null; then
    echo "run.sh: TemplateServer exited during start-up (ports 443/80 taken?); log $log:" >&2
    cat "$log" >&2; exit 1
  fi
  if grep -q 'TemplateServer ready' "$log" && port_open 443 && port_open 80; then ready=1; break; fi
  sleep 0.5
done
if [ -z "$ready" ]; then
  echo "run.sh: TemplateServer did not answer on 127.0.0.1:443 and :80 within 30 s; log $log:" >&2
  cat "$log" >&2; exit 1
fi

"$@"
rc=$?
exit $rc
