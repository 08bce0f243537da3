(begin
  (define feeds (list "World" "Science"))
  (define (greet name) (string-concat "Hello, " name))
  (print (greet (car feeds)))
  (display (string-concat "Feeds: " (len feeds)))
  (map feeds greet))
