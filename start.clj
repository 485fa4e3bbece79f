;; Starts Back end: receives GELF messages over UDP on the host and port given
;; on the command line and runs each through the rules below, until stopped.
(use 'brivilio.bootstrap 'brivilio.drools.dsl)

(defrule important
  (when Message (<= level 3))
  (then (println "important message received")))

(defrule busy
  (when Number (> intValue 2) :from (accumulate $m Message :over (window :time 1 m) (count $m)))
  (then (println "more than 2 messages within a minute")))

(let [[host port] *command-line-args*]
  (start-processing host port))
